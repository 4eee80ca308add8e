/*
 * Detail screen for one entry: the "duaid" extra is parsed as an integer and passed to getById,
 * which supplies a title, a detail text and an alternate text, while getList's row count gives the
 * total shown as "( id / total )". A switch toggles the text view between the two texts rendered
 * from HTML. A copy button puts "app name / title : detail" on the clipboard and offers to share
 * it. The previous and next buttons move to id minus or plus one by starting a new AdimDetay and
 * finishing this one, going through Ads first when a Wi-Fi or mobile network is active and the
 * current id is a multiple of ten. Back returns to a new Adim1.
 */
package com.garrotec.zopoz.com;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.data.local.db.DatabaseHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

public class AdimDetay extends AppCompatActivity{

    /**
     * Opened in onCreate and used for the ad id row, the row count and the entry lookup.
     */
    public DatabaseHelper database;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.dua_oku);

        // The id arrives as a string; a missing or non-numeric extra makes parseInt throw
        // NumberFormatException before any view is filled.
        String text = getIntent().getStringExtra("duaid");
        int id = Integer.parseInt(text);

        database = new DatabaseHelper(this);

        try {
            // The database file must be in place before it is opened and queried; an IOException
            // is turned into an unchecked Error.
            database.createDataBase();
        } catch (IOException ioe) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            database.getWritableDatabase();
        }catch(SQLException sqle){
            throw sqle;
        }


        Cursor cursor = database.getAdIds();
        // Only the first row is read, and its column 1 value is the banner unit id used below.
        cursor.moveToFirst();
        final String banner = cursor.getString(1);
        final String inter = cursor.getString(2);
        final String zonel = cursor.getString(3);
        cursor.close();

        //ADM İD PUBLISHER
        // create the view and add it to the layout



        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(banner);
        RelativeLayout awesomeLayout = (RelativeLayout) findViewById(R.id.banner);
        // The banner container gets the banner's pixel height for this density, e.g. 50 dp becomes
        // 150 px at 3x.
        int h = AdSize.BANNER.getHeightInPixels(this);
        awesomeLayout.getLayoutParams().height = h;
        awesomeLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //ADM İD PUBLISHER





        Button listbtn = (Button) findViewById(R.id.butona);
        Button sharebtn = (Button) findViewById(R.id.butonb);
        // The third toolbar button copies the entry text and then offers to share it.
        Button ayetkopyalabtn = (Button) findViewById(R.id.butonc);





        listbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Goes through onBackPressed, so the list button ends in returnToList like
                // hardware Back.
                onBackPressed();
            }
        });
        sharebtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String link = getApplicationContext().getPackageName();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+link);
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        final Button onceki = (Button) findViewById(R.id.onceki);
        final Button sonraki = (Button) findViewById(R.id.sonraki);



        ////////////////////////////TOPLAM DUA GÖSTERİMİ ALAN KODLARId
        Cursor cursor2 = database.getList();
        // getCount does not depend on the cursor position; it is the number of rows getList
        // returns, e.g. 40 rows gives toplam 40, which hides the next button on id 40.
        cursor2.moveToNext();
        final int toplam = cursor2.getCount();
        final String toplamString = String.valueOf(cursor2.getCount());
        cursor2.close();

        // Columns are read by index from the first row: 1 is the title, 2 the detail text and 3
        // the alternate text.
        final Cursor cursor3 = database.getById(id);
        cursor3.moveToFirst();
        final String title = cursor3.getString(1);
        String detailString = cursor3.getString(2);
        String arabicString = cursor3.getString(3);
        // The cursor is closed right after reading, so the listeners below use only the string
        // values read from it.
        cursor3.close();
/////////////////////////////TOPLAM DUA GÖSTERİMİ ALAN KODLAR


        final String shareText = getString(R.string.app_name) + " / " + title + " : " + detailString;


        ayetkopyalabtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // setText on the platform ClipboardManager replaces whatever the clipboard held.
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(shareText);

                Toast.makeText(getApplicationContext(),
                        "" + getString(R.string.ayetkopya),
                        Toast.LENGTH_SHORT).show();

                AlertDialog.Builder builder = new AlertDialog.Builder(AdimDetay.this);

                builder.setMessage(R.string.ayetpaylas);
                // The dialog is non-cancelable, so only its two buttons close it.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yazi2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);

                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "" + shareText);
                        // Wrapping the send intent in createChooser makes the system show the app
                        // picker each time.
                        AdimDetay.this.startActivity(Intent.createChooser(sendIntent, ""));
                    }
                });
                builder.setNegativeButton(R.string.yazi3, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();


            }
        });














        TextView sayfaorta = (TextView) findViewById(R.id.sayfaorta);
        // The raw extra string is shown rather than the parsed id, e.g. "( 7 / 40 )".
        sayfaorta.setText("( "+text+" / "+toplamString+" )");
        // Id 1 hides previous and an id equal to the row count hides next; this keeps the buttons
        // in range only when ids run from 1 to the row count.
        if(id==1){onceki.setVisibility(View.INVISIBLE);}
        if(id==toplam){sonraki.setVisibility(View.INVISIBLE);}

        sonraki.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                // connected becomes true only for an active Wi-Fi or mobile network; any other
                // type, or an exception such as a null active network, leaves it false.
                boolean connected = false;
                try {
                    ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                        System.out.println(activeNetwork.getTypeName());
                    }
                    if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connected = true;
                        System.out.println(activeNetwork.getTypeName());
                    }
                } catch (Exception e) {	System.out.println("Exception at network connection....." + e	); }
                if(connected){

                    // Every tenth page goes through the ad screen
                    int currentId = Integer.parseInt(text);
                    // The check uses the current id, not the target: from id 10 or 20 the next
                    // page goes through Ads, while from 11 it opens id 12 directly.
                    int a = currentId%10;
                    if(a==0)
                    {
                        showNextAd(AdimDetay.this);
                    }
                    else
                    {
                        openNextDetail(AdimDetay.this);
                    }

                }
                else
                {
                    // With no Wi-Fi or mobile network the ad screen is skipped entirely.
                    openNextDetail(AdimDetay.this);
                }

            }
        });

        onceki.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Context context = getApplicationContext();
                // Same network test as the next button; only the direction of the move differs.
                boolean connected = false;
                try {
                    ConnectivityManager connec = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    android.net.NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                        System.out.println(activeNetwork.getTypeName());
                    }
                    if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        connected = true;
                        System.out.println(activeNetwork.getTypeName());
                    }
                } catch (Exception e) {	System.out.println("Exception at network connection....." + e	); }
                if(connected){

                    // From id 10 the previous button goes through Ads, which then opens id 9; from
                    // id 9 it opens id 8 directly.
                    int currentId = Integer.parseInt(text);
                    int a = currentId%10;
                    if(a==0)
                    {
                        showPreviousAd(AdimDetay.this);
                    }
                    else
                    {
                        openPreviousDetail(AdimDetay.this);
                    }

                }
                else
                {
                    openPreviousDetail(AdimDetay.this);
                }

            }
        });


        TextView textTitle = (TextView) findViewById(R.id.header_text);
        // Declared final because the switch listener below writes to it.
        final TextView detaytext = (TextView) findViewById(R.id.detay);

        //Setting text view title
        textTitle.setText(title);


        Switch arapca = (Switch) findViewById(R.id.arapca);
        arapca.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

                // When checked, the alternate text from column 3 is shown; Html.fromHtml turns its
                // markup into styled text, and ScrollingMovementMethod lets long text scroll
                // inside the view.
                if(isChecked){
                    detaytext.setText(Html.fromHtml(arabicString));
                    detaytext.setMovementMethod(new ScrollingMovementMethod());

                }
                else{
                    detaytext.setText(Html.fromHtml(detailString));
                    detaytext.setMovementMethod(new ScrollingMovementMethod());
                }
            }
        });

        // The starting state matches an unchecked switch: the detail text from column 2 is shown.
        detaytext.setText(Html.fromHtml(detailString));
        detaytext.setMovementMethod(new ScrollingMovementMethod());







    }


    /**
     * Reads duaid from this activity's own intent again and adds one, so Ads receives the target
     * id, e.g. "10" becomes "11"; finishing keeps a single detail screen on the stack.
     */
    public static void showNextAd(AdimDetay activity) {
        String nextId = String.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("duaid")) + 1);
        Intent intent = new Intent(activity,  Ads.class);
        intent.putExtra("duaid", nextId);
        activity.startActivity(intent);
        activity.finish();
    }
    /**
     * Adim1 finished itself when it opened the detail, so a new Adim1 is started and this screen
     * finishes.
     */
    public void returnToList()
    {



        Intent i = new Intent(getApplicationContext(), Adim1.class);
        i.putExtra("btisim", getString(R.string.ana_bt_txt_1));
        startActivity(i);
        finish();
    }



    /**
     * Opens the entry after the current one, e.g. "7" becomes "8"; the upper bound is kept only by
     * hiding the next button at the last id.
     */
    public static void openNextDetail(AdimDetay activity) {
        String nextId = String.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("duaid")) + 1);
        Intent intent = new Intent(activity, AdimDetay.class);
        intent.putExtra("duaid", nextId);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Target id is the current id minus one, e.g. "10" becomes "9", and Ads passes it on
     * unchanged.
     */
    public static void showPreviousAd(AdimDetay activity) {
        String previousId = String.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("duaid")) - 1);
        Intent intent = new Intent(activity,  Ads.class);
        intent.putExtra("duaid", previousId);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Opens the entry before the current one; id 1 is kept from going to 0 only by hiding the
     * previous button.
     */
    public static void openPreviousDetail(AdimDetay activity) {
        String previousId = String.valueOf(Integer.parseInt(activity.getIntent().getStringExtra("duaid")) - 1);
        Intent intent = new Intent(activity, AdimDetay.class);
        intent.putExtra("duaid", previousId);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onBackPressed() {

        // Back always returns to the list rather than to an earlier detail screen, since each
        // detail finished the one before.
        returnToList();
    }



}
