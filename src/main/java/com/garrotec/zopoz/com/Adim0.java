/*
 * Home screen activity that prepares the local database through DatabaseHelper, reads ad unit ids
 * from the first row of getAdIds, and places a banner ad in the banner container. It hides four of
 * the six toolbar buttons and wires the share button to send this app's store page link as plain
 * text. The first image button opens Adim1 and finishes this screen, and the other three open
 * store pages for package ids held in string resources. Back asks for confirmation before ending
 * the whole process.
 */
package com.garrotec.zopoz.com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.data.local.db.DatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class Adim0 extends Activity
{

    /**
     * Created in onCreate; the same instance copies the database into place, opens it and supplies
     * the ad id query.
     */
    public DatabaseHelper database;



    @Override
    public void onBackPressed(){

        // Back does not leave at once: the dialog is built non-cancelable, so touching outside it
        // or pressing Back again cannot dismiss it, only its two buttons can.
        AlertDialog.Builder builder = new AlertDialog.Builder(Adim0.this);

        builder.setMessage(R.string.yazi1);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yazi2, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The positive choice sends the task to the background, then kills this process
                // and exits the VM, so no activity of the app keeps running.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        });
        builder.setNegativeButton(R.string.yazi3, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The negative choice only closes the dialog, leaving the user on this screen.
                dialog.cancel();
            }
        });
        builder.create().show();


    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The layout has to be set before any findViewById below, otherwise those lookups return
        // null.
        setContentView(R.layout.adim_ana);

        // Setting text view title
        TextView textTitle = (TextView) findViewById(R.id.header_text);
        textTitle.setText(R.string.app_name);


        // get a reference to the database
        database = new DatabaseHelper(this);
        try {
            // createDataBase runs before the database is opened and queried; an IOException here
            // becomes an unchecked Error, which ends the app instead of showing a screen without
            // data.
            database.createDataBase();
        } catch (IOException ioe) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            // Opening the writable database here makes an SQLException appear at startup; it is
            // rethrown unchanged.
            database.getWritableDatabase();
        }catch(SQLException sqle){
            throw sqle;
        }



        //ADM İD PUBLISHER
        // create the view and add it to the layout

        Cursor cursor = database.getAdIds();
        // Only the first row is read, and its column 1 value becomes the banner ad unit id; on an
        // empty cursor moveToFirst returns false and the getString calls throw.
        cursor.moveToFirst();
        final String banner = cursor.getString(1);
        final String inter = cursor.getString(2);
        final String zonel = cursor.getString(3);
        cursor.close();


        // The banner is built in code rather than in the layout so that its unit id can come from
        // the database.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner);
        RelativeLayout awesomeLayout = (RelativeLayout) findViewById(R.id.banner);
        // The container is forced to the banner's height in pixels for this screen's density, e.g.
        // the 50 dp banner becomes 150 px at 3x density.
        int h = AdSize.BANNER.getHeightInPixels(this);
        awesomeLayout.getLayoutParams().height = h;
        awesomeLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //ADM İD PUBLISHER


        Button Listbtn = (Button) findViewById(R.id.butona);
        Button Sharebtn = (Button) findViewById(R.id.butonb);
        Button Aybtn = (Button) findViewById(R.id.butonc);
        Button Setbtn = (Button) findViewById(R.id.butond);
        Button Searchbtn = (Button) findViewById(R.id.butone);
        Button Notebtn = (Button) findViewById(R.id.butonf);

        // INVISIBLE keeps the hidden buttons' space in the layout, unlike GONE, so the list and
        // share buttons stay where the layout puts them.
        Aybtn.setVisibility(View.INVISIBLE);
        Setbtn.setVisibility(View.INVISIBLE);
        Searchbtn.setVisibility(View.INVISIBLE);
        Notebtn.setVisibility(View.INVISIBLE);
        Listbtn.setBackgroundResource(R.drawable.blist);	/////////////////////bttn list


        Sharebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The running app's own package name becomes the id in the store link, so the
                // shared text always points to this app's page.
                String link = getApplicationContext().getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+link);
                intent.setType("text/plain");
                // ACTION_SEND with type text/plain lets the user pick any app that accepts shared
                // text.
                startActivity(intent);
            }
        });


        ImageView bt1 = (ImageView) findViewById(R.id.bt1);
        ImageView bt2 = (ImageView) findViewById(R.id.bt2);
        ImageView bt3 = (ImageView) findViewById(R.id.bt3);
        ImageView bt4 = (ImageView) findViewById(R.id.bt4);
        bt1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing this screen keeps it off the back stack, which is why Adim1 handles
                // Back by starting a new Adim0.
                Intent i = new Intent(getApplicationContext(), Adim1.class);
                i.putExtra("btisim", getString(R.string.ana_bt_txt_1));
                startActivity(i);
                finish();
            }
        });

        bt2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The resource holds a package id; the market scheme opens the store app, and when
                // no activity handles it, ActivityNotFoundException leads to the same id opened as
                // a web page.
                final String newrating = getString(R.string.reklam1);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + newrating)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + newrating)));
                }
            }
        });

        bt3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same store link pattern as the previous button, with the package id taken from
                // another resource.
                final String newrating = getString(R.string.reklam2);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + newrating)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + newrating)));
                }
            }
        });

        bt4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Same store link pattern again, using a third resource for the package id.
                final String newrating = getString(R.string.reklam3);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + newrating)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + newrating)));
                }
            }
        });

    }


}
