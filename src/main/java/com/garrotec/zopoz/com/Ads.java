/*
 * Interstitial screen placed between detail views: it reads the interstitial unit id from column 3
 * of the first ad id row, closes the database and starts loading the ad. When a Wi-Fi or mobile
 * network is active, a listener shows the ad as soon as it loads and opens the detail once the ad
 * is closed. With no such network the detail opens at once. The close image, Back, the ad's close
 * callback and a failed show each end in openDetail, which starts AdimDetay with the received
 * "duaid" extra and finishes this screen.
 */
package com.garrotec.zopoz.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.data.local.db.DatabaseHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

public class Ads extends Activity {

    /**
     * Created in onCreate and read again in the listener's onAdLoaded to check it is loaded before
     * showing.
     */
    public InterstitialAd interstitial;
    public DatabaseHelper database;

    /**
     * Static bridge used by both the close image and the ad's close callback, so both reach
     * openDetail.
     */
    public static void closeAd(Ads ads){
        ads.openDetail();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adsscreen);
        // The close image works while the ad is still loading, letting the user skip the wait.
        final ImageView kapatbtn = (ImageView) findViewById(R.id.kapat);
        kapatbtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                closeAd(Ads.this);
            }
        });

        this.database = new DatabaseHelper(this);

        try {
            database.createDataBase();
        } catch (IOException ioe) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            database.getWritableDatabase();
        }catch(SQLException sqle){
            throw sqle;
        }

        //ADM İD PUBLISHER
        // create the view and add it to the layout

        Cursor cursor = database.getAdIds();
        cursor.moveToFirst();
        final String banner = cursor.getString(1);
        final String inter = cursor.getString(2);
        final String zonel = cursor.getString(3);
        cursor.close();
        // Here the database serves only the ad id row, so it is closed as soon as that row is
        // read.
        database.close();

        // Create the interstitial.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(zonel);


        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts before the network check, and the listener is attached after loadAd, only
        // in the network case.
        interstitial.loadAd(adRequest);
        /////asıl reklam eklendi
        boolean isFindNetwork = false;
        Context context = getApplicationContext();

        try {
            ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isFindNetwork = true;
                System.out.println(activeNetwork.getTypeName());
            }
            if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                isFindNetwork = true;
                System.out.println(activeNetwork.getTypeName());
            }
        } catch (Exception e) {	System.out.println("Exception at network connection....." + e ); }

        // Without Wi-Fi or mobile, no listener is set and the detail opens immediately.
        if(isFindNetwork)
        {
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    closeAd(Ads.this);
                }

                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads, so this screen is only visible until
                    // then. Once close or Back has opened the detail, a late ad is not shown.
                    if (isFinishing()) {
                        return;
                    }
                    // isLoaded is checked again before show; otherwise the detail opens and a
                    // short toast reports that the ad did not load.
                    if(interstitial != null && interstitial.isLoaded()){
                        interstitial.show();
                    }
                    else
                    {
                        openDetail();
                        Toast.makeText(getApplicationContext(),
                                "Ad did not load", Toast.LENGTH_SHORT).show();

                    }

                }
            });
        }
        else
        {
            openDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the detail like the close image; every key returns false, reporting the event
        // as not handled here.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            openDetail();
        }
        return false;
    }
// Komutlar kapatma ve geri düğmesinin davranışını belirler.To control the back button and close button behaviour.

    public final void openDetail(){
        // The id is forwarded exactly as received, because the caller already applied the plus or
        // minus one, so this screen never changes which entry opens.
        String intentId = getIntent().getStringExtra("duaid");
        Intent intent = new Intent(getApplicationContext(),  AdimDetay.class);
        intent.putExtra("duaid", intentId);
        startActivity(intent);
        finish();
    }
};
