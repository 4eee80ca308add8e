/*
 * List screen that prepares the database, places the banner from the first ad id row and fills a
 * ListView with the "isim" column of getList through a SimpleCursorAdapter. Tapping a row queries
 * getList again to read that row's id and value, and passes both as extras to the next screen. A
 * random draw from 0 to 3 sends one tap in four through Ads first, and the others go straight to
 * AdimDetay. Back and the list button both start a new Adim0 and finish this screen.
 */
package com.garrotec.zopoz.com;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import app.data.local.db.DatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Random;

public class Adim1 extends Activity{

    /**
     * The same helper serves the ad id query, the adapter's cursor and the fresh query made on
     * each row click.
     */
    public DatabaseHelper database;


    @Override
    public void onBackPressed(){
        // Adim0 finished itself when it opened this screen, so Back cannot simply pop the stack; a
        // new Adim0 is started and this activity finishes.
        Intent i = new Intent(getApplicationContext(), Adim0.class);
        startActivity(i);
        finish();    }


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        setContentView(R.layout.veri_list);


        // Setting text view title
        TextView textTitle = (TextView) findViewById(R.id.header_text);
        textTitle.setText(getString(R.string.ana_bt_txt_1));


        // get a reference to the database
        database = new DatabaseHelper(this);
        try {
            // The database file must be in place before it is opened and queried below; a failed
            // copy ends the app through an unchecked Error.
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
        // The first row's column 1 is the banner unit id; an empty result makes the getString
        // calls throw.
        cursor.moveToFirst();
        final String banner = cursor.getString(1);
        final String inter = cursor.getString(2);
        final String zonel = cursor.getString(3);
        cursor.close();


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner);
        RelativeLayout awesomeLayout = (RelativeLayout) findViewById(R.id.banner);
        // The banner container is sized to the banner height in pixels for the current density,
        // e.g. 50 dp gives 100 px at 2x.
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

        // As on the home screen, only the list and share buttons remain visible, and the hidden
        // ones keep their layout space.
        Aybtn.setVisibility(View.INVISIBLE);
        Setbtn.setVisibility(View.INVISIBLE);
        Searchbtn.setVisibility(View.INVISIBLE);
        Notebtn.setVisibility(View.INVISIBLE);
        Listbtn.setBackgroundResource(R.drawable.blist);	/////////////////////bttn list






        Listbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routing through onBackPressed gives the button and hardware Back a single path
                // back to Adim0.
                onBackPressed();
            }
        });

        Sharebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String link = getApplicationContext().getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+link);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });


        // columns and to are paired by index: each row's "isim" value is bound to the TextView
        // with id degera in veri_list_ic.
        String[] columns = new String[] { "isim" };

        int[] to = new int[] { R.id.degera };


        // A CursorAdapter needs the cursor to contain a column named "_id"; this cursor stays
        // open, held by the adapter, while the list is shown.
        Cursor cursor3 = database.getList();



        // FLAG_AUTO_REQUERY makes the adapter requery its cursor when the underlying content
        // reports a change.
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.veri_list_ic, cursor3, columns, to, CursorAdapter.FLAG_AUTO_REQUERY);

        ListView listView = (ListView) findViewById(R.id.listView);

        // Assign adapter to ListView
        listView.setAdapter(adapter);






        // ListView Item Click Listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // ListView Clicked item index
                Cursor cursor = database.getList();
                // A second cursor is opened to read the clicked row, so position from the
                // adapter's cursor only matches if getList returns rows in the same order both
                // times.
                cursor.moveToPosition(position);

                // ListView Clicked item value
                String itemId  = cursor.getString(0);
                String itemValue    = cursor.getString(1);
                cursor.close();
                // Records the clicked row's text view in the public field selectedView.
                selectedView = (TextView) view.findViewById(R.id.degera);

                // One click in four goes through the ad screen first
                Random r = new Random();
                // nextInt(4) yields 0, 1, 2 or 3 with equal odds; only 2 opens Ads, so draws 0, 1
                // and 3 open AdimDetay directly.
                int i1 = r.nextInt(4);
                if (i1==2){
                    // Ads later forwards only the duaid extra when it opens AdimDetay.
                    Intent i = new Intent(getApplicationContext(),  Ads.class);
                    i.putExtra("duaid", itemId);
                    i.putExtra("duaisim", itemValue);
                    startActivity(i);
                    // Finishing here keeps one screen on the stack, which is why AdimDetay returns
                    // by starting a new Adim1.
                    finish();
                }
                else
                {

                    Intent i = new Intent(getApplicationContext(), AdimDetay.class);
                    i.putExtra("duaid", itemId);
                    i.putExtra("duaisim", itemValue);
                    startActivity(i);
                    finish();
                }
            }
        });




    }

    // global variable definition
    public TextView selectedView;




}
