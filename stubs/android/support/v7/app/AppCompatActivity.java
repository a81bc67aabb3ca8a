// Stand-in for the support library's AppCompatActivity, which can't load here (its lifecycle
// dependencies are not served). It is a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
