/*
 * Builds the widget's remote view and pushes it to the home screen. The view has a framed picture
 * of a cat, a text image with that cat's name, and a tap action that opens the main activity with
 * the widget id. updateWidget is shared by onUpdate, the alarm receiver and the main activity's
 * destroy path. Removing widgets cancels their alarms.
 */
package com.RenvoBex.Quizer_Cats;

import graphics.ShadowPaint;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.RemoteViews;

import com.RenvoBex.Quizer_Cats.quiz.CatResources;
import com.RenvoBex.Quizer_Cats.screen.QuizProgress;

import engine.DEBUG;

/**
 *  ClassName - Quizer_WidgetProvider
 *  
 *  Kontroluje zachowanie i wyglad widgetu
 *      
 */

public class Quizer_WidgetProvider extends AppWidgetProvider {
    
   /**
    * Reads a fresh QuizProgress on each call. It shows the last seen question when a new one
    * exists, and otherwise the last learned one.
    */
   static void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        QuizProgress qp = new QuizProgress( context );
        
        int id = qp. getLastLearn( );
        if( qp. hasNewQuestion( ) ) {
            id = qp. getLastSeenQuestion( );
        }
        
        RemoteViews view = new RemoteViews( context.getPackageName(), R.layout.quizer_widget);        
        view.setImageViewBitmap( R.id.widget_image, CatResources.createFramedBitmap( context,  CatResources.getDrawableId( id ) ) );


        boolean isNew = qp. hasNewQuestion( );

        // The text image is 160x74 pixels and is first cleared to fully transparent, with alpha 0.
        Bitmap bitmap = Bitmap.createBitmap( 160,  74,  Bitmap.Config.ARGB_8888 );
        Canvas canvas = new Canvas( bitmap );
        canvas.drawARGB(0,  255,  255,  255 );
        
        ShadowPaint  paint = new ShadowPaint( 100, (byte)0 );
        paint.setAntiAlias( true );
        paint.setARGB( 255, 0, 0, 0 );
        paint.setTextSize( 15 );

        String catName = CatResources.getCatName( context, id );
        if( isNew ) {
            catName += " (new)";
        }
        
        // The text gets a width of 160 - 20 = 140 pixels, which leaves room for the x offsets of 9
        // to 11 used below.
        widget.ImageButton  imgButton = new widget.ImageButton( -1, catName, paint, bitmap.getWidth( ) - 20, (byte)0, 100 );
        // Centres the text vertically. For example, a 30-pixel-high button in the 74-pixel bitmap
        // gives y = 22.
        int y =  ( bitmap.getHeight( ) - imgButton. getHeight( ) ) >> 1;
        
        // Four black copies, each shifted one pixel diagonally around (10, y), form an outline
        // behind the text.
        imgButton. draw( canvas, 9, y - 1, (byte)0, 100 );
        imgButton. draw( canvas, 11, y + 1, (byte)0, 100 );
        imgButton. draw( canvas, 9, y + 1, (byte)0, 100 );
        imgButton. draw( canvas, 11, y - 1, (byte)0, 100 );

        // The last copy, drawn at the centre after the paint turns white, lands on top of the
        // outline.
        paint.setARGB( 255, 255, 255, 255 );       
        imgButton. draw( canvas, 10, y, (byte)0, 100);
        
        
        view. setImageViewBitmap( R.id.widget_textimage, bitmap );
        
        Intent intent = new Intent(context, A_Quizer.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        
        // A data URI unique to each widget id stops the pending intents of different widgets from
        // matching as one intent. Intent extras are ignored when pending intents are matched.
        intent.setData( Uri.withAppendedPath( Uri.parse(context.getString(R.string.PackageName) + "://widget/id/"), String.valueOf(widgetId) ) );
        PendingIntent pendingIntent = PendingIntent. getActivity(context, 0, intent, 0);
        view. setOnClickPendingIntent(R.id.widget, pendingIntent);
        
        appWidgetManager. updateAppWidget(widgetId, view);
    }


  private void log( String s ) {
      DEBUG.log( 1002, this, s );
  }

  @Override
  public void onDeleted( Context context,  int[ ] appWidgetIds) {
      // The alarm of each removed widget is cancelled through the same intent that armed it.
      AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      for( int widgetId : appWidgetIds ) {
          Intent i = new Intent( context.getString(R.string.AppName) + widgetId );
          i.setComponent( new ComponentName(context, Quizer_WidgetBroadcastReceiver.class) );
          am.cancel( PendingIntent.getBroadcast( context, 0, i, 0 ) );
      }
  }

  @Override
  public void onDisabled (Context  context ) {
      log( "onDisabled" );
  }
  
  @Override
  public void onEnabled (Context  context ) {
      log( "onEnabled" );
  }
  
  @Override
  public void onUpdate (Context  context,  AppWidgetManager  appWidgetManager, int[] appWidgetIds) { 
      log( "onUpdate" ); 
      
      // The system may pass several ids at once, and each is redrawn in turn.
      for( int widgetId : appWidgetIds ) {
          updateWidget(context, appWidgetManager, widgetId);
       }
  }
}
