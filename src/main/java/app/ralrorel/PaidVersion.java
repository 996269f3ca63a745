/*
 * Shows the paid-version screen with a close button and a forward button, each wired to its own
 * listener class; no other state is held.
 */
package app.ralrorel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

public class PaidVersion extends Activity {

    private ImageButton close;
    private ImageButton forward;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paidv);
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(new PaidVersionCloseListener(this));
        forward = (ImageButton) findViewById(R.id.fwd);
        forward.setOnClickListener(new PaidVersionNextListener(this));
        
    }
}
