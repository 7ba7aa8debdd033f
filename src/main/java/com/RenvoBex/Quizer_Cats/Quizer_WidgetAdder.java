/*
 * Activity that sets up a newly placed home-screen widget and then finishes without showing
 * anything. It reads the widget id from the launching intent. With a valid id it arms a one-shot
 * alarm that broadcasts to the widget receiver ten minutes later, returns the id as a RESULT_OK
 * result, and records in the quiz progress that a widget was added. Without a valid id it returns
 * RESULT_CANCELED.
 */
package com.RenvoBex.Quizer_Cats;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.RenvoBex.Quizer_Cats.screen.QuizProgress;

import engine.DEBUG;

public class Quizer_WidgetAdder extends Activity
{
  private void log( String s )
  {
    DEBUG.log( 1002, this, s );
  }

  @Override
  protected void onCreate( Bundle savedInstanceState )
  {
    super.onCreate( savedInstanceState );

    log( "Create" );
    int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    Bundle extras = getIntent( ). getExtras( );
    if( extras != null ) {
        widgetId = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID,   AppWidgetManager.INVALID_APPWIDGET_ID );
    }
    else {
        log( "Brak widgetID !" );
    }

    if( widgetId != AppWidgetManager.INVALID_APPWIDGET_ID )
    {   
      ComponentName comp = new ComponentName(this, Quizer_WidgetBroadcastReceiver.class);
    
      // The action ends with the widget id, so each widget gets its own alarm intent. The
      // provider's onDeleted rebuilds this same action to cancel it.
      Intent i = new Intent( getString(R.string.AppName) + widgetId );
      i.setComponent( comp );
      i.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId );
      PendingIntent pendingIntent = PendingIntent.getBroadcast( this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
      
      AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
      // 600000 ms is ten minutes of wall-clock time. The alarm fires only once, and the receiver
      // re-arms it each time it runs.
      am.set(AlarmManager.RTC, System.currentTimeMillis( ) + 600000L, pendingIntent);
      
      log( "Wystartowano alarm na brodcasta!" );

      Intent resultValue = new Intent();
      //ustawenie h id widgetu w intencie wynikowym
      resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);

      setResult( RESULT_OK, resultValue);
      
      QuizProgress qp = new QuizProgress( this );
      qp. markWidgetAdded( );

      
    } 
    else
    {
      setResult( RESULT_CANCELED );
      log( "Brak widget ID !" );
    }
    finish( );
 }
    
}
