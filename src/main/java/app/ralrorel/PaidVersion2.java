/*
 * Shows the second paid-version screen, whose only control is a close button handled by
 * PaidVersion2CloseListener.
 */
package app.ralrorel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

public class PaidVersion2 extends Activity {

	private ImageButton close;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paidv2);
        close = (ImageButton) findViewById(R.id.close);
        close.setOnClickListener(new PaidVersion2CloseListener(this));
        
    }
}
