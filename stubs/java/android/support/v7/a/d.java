// Stand-in for the support library's AppCompatActivity (shrunk name), on the framework's action bar.
package android.support.v7.a;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d extends Activity {
    public void a(Toolbar toolbar) { setActionBar(toolbar); }

    public Delegate d() { return new Delegate(); }

    public class Delegate {
        public Bar a() { return new Bar(); }
    }

    public class Bar {
        public void a(boolean showUp) { getActionBar().setDisplayHomeAsUpEnabled(showUp); }
    }
}
