/*
 * Shows a full-screen agreement text read line by line from a raw resource, with a close button
 * whose click is handed to AboutUsCloseListener, which finishes this activity.
 */
package app.ralrorel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AboutUs extends Activity {

	private TextView agreementView;
    private ImageButton closeButton;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.itagrmnt_layout);
        closeButton = (ImageButton) findViewById(R.id.close);
        agreementView = (TextView) findViewById(R.id.agreement);
        closeButton.setOnClickListener(new AboutUsCloseListener(this));
        
        //Read the agreement text from the raw resource and show it on screen
        String str = "";
        // Each line read is prefixed with a newline, so the text keeps the resource's line breaks
        // but begins with one blank line.
        StringBuffer buf = new StringBuffer();
        try {
        	InputStream is = this.getResources().openRawResource(R.raw.aggrement_data);
        	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        	while ((str = reader.readLine()) != null) {
        		buf.append("\n" + str);
        	}
        	reader.close();
        }catch(Exception e){}  
        // Any read failure is ignored, so the view shows whatever lines were appended before it,
        // or an empty string if none were.
        agreementView.setText(buf.toString());
    }

}
