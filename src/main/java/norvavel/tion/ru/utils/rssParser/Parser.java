/*
 * Downloads an RSS feed in an AsyncTask and hands it to XMLParser, which reports the parsed
 * articles back through the Observer callback. doInBackground fetches the first URL with OkHttp
 * and returns the body or null, and onPostExecute then parses it or signals onError. onFinish must
 * register the listener before execute, since both result paths call it without a null check.
 */
package norvavel.tion.ru.utils.rssParser;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class Parser extends AsyncTask<String, Void, String> implements Observer {
    /**
     * Static, so all Parser instances share it, and it holds the list from the latest update.
     */
    private static ArrayList<Article> parsedArticles = new ArrayList<>();
    private XMLParser xmlParser;
    private Parser.OnTaskCompleted listener;

    public Parser() {
        this.xmlParser = new XMLParser();
        xmlParser.addObserver(this);
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(ArrayList<Article> parsedArticles);

        void onError();
    }

    public void onFinish(Parser.OnTaskCompleted listener) {
        this.listener = listener;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Assumes XMLParser notifies with an ArrayList<Article>; any other type throws
        // ClassCastException.
        parsedArticles = (ArrayList<Article>) arg;
        listener.onTaskCompleted(parsedArticles);
    }

    @Override
    protected String doInBackground(String... strings) {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(strings[0])
                .build();

        Response response;
        try {
            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // OkHttp closes the body after string() reads it, so only the unsuccessful path
                // needs the explicit close.
                return response.body().string();
            }
            response.close();
        } catch (IOException e) {
            // the null result is reported as an error in onPostExecute on the main thread
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s != null) {
            try {
                xmlParser.parseXML(s);
                Timber.i("RSS parsed correctly!");
            } catch (Exception e) {
                e.printStackTrace();
                listener.onError();
            }
        } else {
            listener.onError();
        }
    }
}
