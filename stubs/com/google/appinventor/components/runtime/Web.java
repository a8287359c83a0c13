// Stand-in for App Inventor's Web: Get does a real HTTP GET off the main thread and raises
// GotText(url, responseCode, responseType, responseContent) on it; a failed request is shown in a
// dialog.
package com.google.appinventor.components.runtime;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Web {
   final Form form;
   String url = "";

   public Web(Form form) {
      this.form = form;
   }

   public void Url(String url) {
      this.url = url;
   }

   public String UriEncode(String text) {
      return URLEncoder.encode(text, StandardCharsets.UTF_8);
   }

   public void Get() {
      String url = this.url;
      new Thread(() -> {
         try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String content = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
            this.form.runOnUiThread(() -> this.form.raise(this, "GotText", url, code, connection.getContentType(), content));
         } catch (IOException e) {
            this.form.runOnUiThread(() -> this.form.alert("Web", "No answer from " + url + ": " + e.getMessage()));
         }
      }).start();
   }
}
