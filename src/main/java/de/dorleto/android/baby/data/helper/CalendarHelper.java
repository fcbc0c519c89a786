/*
 * Creates a baby's calendar, made of a birth entry and checkup entries ("Vorsorge") read from a
 * plist asset, and schedules an AlarmManager broadcast two days before each future entry. It also
 * cancels those alarms and runs date-filtered queries on the entries. insertDates stores the birth
 * entry at once, collects the checkup entries in calendarEntries, inserts them in one transaction,
 * then calls createNotification. The fields Baby, calendarEntries, _strName and _strAdditionalText
 * hold the state of the current insertDates run and are read by the private helpers and
 * createNotification. Calls on one instance must therefore not overlap.
 */
package de.dorleto.android.baby.data.helper;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.receiver.AlarmReceiver;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.UIIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;

public class CalendarHelper {
	private final SQLiteDatabase db;
    private final DaoSession daoSession;
    private final Context context;
    private final CryptoUtil mCryptoUtil;

    public CalendarHelper(SQLiteDatabase db, DaoSession daoSession, Context context, CryptoUtil cryptoUtil) {
        this.db = db;
        this.daoSession = daoSession;
        this.context = context;
        mCryptoUtil = cryptoUtil;
    }

	public CalendarEntityDao getCalendarEntityDao()
	{
		return daoSession.getCalendarEntityDao();
	}

    /**
     * These match the plist "einheit" values. Any other unit leaves the date unchanged.
     */
    private static final String DATE_UNIT_DAY = "Tag";
    private static final String DATE_UNIT_MONTH = "Monat";
    private static final String DATE_UNIT_WEEK_OF_YEAR = "Woche";
    private static final String DATE_UNIT_YEAR = "Jahr";

    /**
     * Set by insertDates and read by resetDate, the entry builders and createNotification.
     */
    BabyEntity Baby;
    List<CalendarEntity> calendarEntries;
    CalendarEntity _calendarEntry;
    String _strAdditionalText;
    String _strName;
    
    /*
    
    PARSEN DER XML DATEI UND ITERATION DURCH ELEMENTE UM ENTSPRECHENDE CALENDER EINTRAEGE ERZEUGEN
    
     */
    
	 protected PListXMLParser parser;
	 
	    /**
	     * The state is read from the default shared preferences under a key from resources. If it
	     * is unset, the empty default selects the general termine.plist.
	     */
	    public void insertDates(BabyEntity baby)
	    {  	
	       SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
	       String bundesLand = settings.getString(context.getString(R.string.BundeslaenderKey), "");	      
		   insertDates(baby, bundesLand);
	    	
	    }
	    
	    public void insertDates(BabyEntity baby, String bundesLand)
	    {

	    	// Baby must be set before newCalenderEntityBirth, which reads it. The birth entry is
	    	// inserted immediately and is not part of calendarEntries.
	    	Baby = baby;
	    	calendarEntries = new ArrayList<CalendarEntity>();
	    	this.newCalenderEntityBirth();
	    	String strGender = "";
	        Boolean boolGender = baby.getGender();
	        // The resulting string is the key looked up in each item's "geschlecht" dict. A null
	        // gender throws when unboxed.
	        if(boolGender)
	        	strGender = "männlich";
	        else
	            strGender = "weiblich";
	        
	        PListXMLHandler handler = new PListXMLHandler();
	        parser = new PListXMLParser();
	        String iCalPath = "termine.plist";
	        
	        // Any other state, including an empty one, uses termine.plist.
	        if(bundesLand.equals("Bayern"))
	        	iCalPath = "termine_bayern.plist";
	        else if(bundesLand.equals("Baden-Württemberg"))
	        	iCalPath = "termine_baden_wuerttemberg.plist";
	        else if(bundesLand.equals("Sachsen-Anhalt"))
	        	iCalPath = "termine_sa.plist";	        
	                 
	        String readText = UIIUtils.readPlistFromAssets(iCalPath, context);
	        parser.setHandler(handler);
	           
		    parser.parse(readText);
		    
		    PList actualPList = ((PListXMLHandler)parser.getHandler()).getPlist();		      
			Dict rootDict = (Dict)actualPList.getRootElement();		
			// Each element is a dict with name, termin, einheit, geschlecht, and optionally
			// zusatztext, zusatz and wiederholung.
			Array rootArray = rootDict.getConfigurationArray("termine");		
			ListIterator<PListObject> iterator = rootArray.listIterator();
	    	while(iterator.hasNext())
	    	{
	    		Dict termineDict = (Dict)iterator.next();
	    		Map<String, PListObject> map = termineDict.getConfigMap();
	    		com.longevitysoft.android.xml.plist.domain.String name = (com.longevitysoft.android.xml.plist.domain.String)map.get("name");
	    		com.longevitysoft.android.xml.plist.domain.String termin = (com.longevitysoft.android.xml.plist.domain.String)map.get("termin");
	    		com.longevitysoft.android.xml.plist.domain.String einheit = (com.longevitysoft.android.xml.plist.domain.String)map.get("einheit");
	    		
	    		com.longevitysoft.android.xml.plist.domain.String zusatztext = (com.longevitysoft.android.xml.plist.domain.String)map.get("zusatztext");
	    		
	    		com.longevitysoft.android.xml.plist.domain.String zusatz = (com.longevitysoft.android.xml.plist.domain.String)map.get("zusatz");

	    		// In Bayern, items marked zusatz "1" are skipped unless the baby's additional flag
	    		// is 1.
	    		if(bundesLand.equals("Bayern") && zusatz != null && zusatz.getValue().equals("1") && baby.getAdditional() == 0)
	    			continue;
	    		
	    		Dict wiederholungDectionary = (Dict)map.get("wiederholung");

	    		// Kept in a field because newCalenderEntity reads it for this item and for all of
	    		// its repetitions.
	    		if(zusatztext != null && baby.getAdditional() == 1)
	    			_strAdditionalText = zusatztext.getValue();
	    		else
	    			_strAdditionalText = "";

	    		_strName = name.getValue();
	    		String strTermin = termin.getValue();	    	     
	    	    String strEinheit = einheit.getValue();
	    	    // Each item's offset counts from the birthdate. Example: termin "4" with einheit
	    	    // "Woche" gives birthdate plus four weeks.
	    	    GregorianCalendar dueDate = resetDate();

	    		Dict geschlechtDectionary = (Dict)map.get("geschlecht");
	    		Map<String, PListObject> configMap = geschlechtDectionary.getConfigMap();
	    	    
	    	    if(strEinheit.equals(DATE_UNIT_DAY))
	    	    {
	    	    	dueDate.add(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(strTermin));	    	    	
	    	    }
	    	    else if(strEinheit.equals(DATE_UNIT_MONTH))
	    	    {
	    	    	dueDate.add(GregorianCalendar.MONTH, Integer.parseInt(strTermin));
	    	    }
	    	    else if(strEinheit.equals(DATE_UNIT_WEEK_OF_YEAR))
	    	    {
	    	    	dueDate.add(GregorianCalendar.WEEK_OF_YEAR, Integer.parseInt(strTermin));	    	   
	    	    }
	    	    else if(strEinheit.equals(DATE_UNIT_YEAR))
	    	    {
	    	    	dueDate.add(GregorianCalendar.YEAR, Integer.parseInt(strTermin));	    	   
	    	    }
	    	   
	    	    dueDate.getTime();
	    	    
	    	    // Items whose gender flag is false get neither their entry nor their repetitions.
	    	    if(whichGender(configMap,strGender))
	    	    {
	    	    	newCalenderEntity(dueDate);

	    	    	if(wiederholungDectionary != null)
		    	    	repeat(wiederholungDectionary, dueDate);	    	    	
	    	    }		    	    
	    	}
	    	// createNotification reads the rows back from the database, so this insert must come
	    	// first. The earlier birth entry is included in that read.
	    	getCalendarEntityDao().insertInTx(calendarEntries);
	    	createNotification();
	    }    
	   
	    /**
	     * Handles two forms. Without einheit, the "termine" array lists offsets: a Woche offset
	     * restarts from the birthdate, while Monat and Jahr offsets add to the running date.
	     * Example: Woche 6 then Monat 2 gives birthdate plus six weeks plus two months. With
	     * einheit, anzahl repeats spaced abstand apart are added through repeatDate.
	     */
	    private void repeat(Dict wiederholungDectionary, GregorianCalendar dueDate)
	    {
    		Map<String, PListObject> map = wiederholungDectionary.getConfigMap();
    		com.longevitysoft.android.xml.plist.domain.String anzahl = (com.longevitysoft.android.xml.plist.domain.String)map.get("anzahl");
    		com.longevitysoft.android.xml.plist.domain.String abstand = (com.longevitysoft.android.xml.plist.domain.String)map.get("abstand");
    		com.longevitysoft.android.xml.plist.domain.String einheit = (com.longevitysoft.android.xml.plist.domain.String)map.get("einheit");
    		
    		if(einheit == null)
    		{
    			Array array = (Array)map.get("termine");		
    			ListIterator<PListObject> iterator = array.listIterator();
    	    	while(iterator.hasNext())
    	    	{
    	    		Dict termineDict = (Dict)iterator.next();
    	    		Map<String, PListObject> termineMap = termineDict.getConfigMap();
    	    		com.longevitysoft.android.xml.plist.domain.String termineAbstand = (com.longevitysoft.android.xml.plist.domain.String)termineMap.get("abstand");
    	    		com.longevitysoft.android.xml.plist.domain.String termineEinheit = (com.longevitysoft.android.xml.plist.domain.String)termineMap.get("einheit");
    	    		String strTermineAbstand = termineAbstand.getValue();
    	    		
    	    		if(termineEinheit.getValue().equals(DATE_UNIT_WEEK_OF_YEAR))
    	    		{
    	    			dueDate = resetDate();
    	    			dueDate.add(GregorianCalendar.WEEK_OF_YEAR, Integer.parseInt(strTermineAbstand));	    	    	
    	    		}
    	    		else if(termineEinheit.getValue().equals(DATE_UNIT_MONTH))
    	    		{
    	    			dueDate.add(GregorianCalendar.MONTH, Integer.parseInt(strTermineAbstand));
    	    		}
    	    		else if(termineEinheit.getValue().equals(DATE_UNIT_YEAR))
    	    		{
    	    			dueDate.add(GregorianCalendar.YEAR, Integer.parseInt(strTermineAbstand));	    	   
    	    		}

    	    		// An offset with any other unit leaves dueDate as it is, so its entry repeats
    	    		// the previous date.
    	    		newCalenderEntity(dueDate);   	    	    	
    	    	}
    		}
    		else
    		{
    			String strAnzahl = anzahl.getValue();
    			String strAbstand = abstand.getValue();
    			String strEinheit = einheit.getValue();
    			repeatDate(dueDate, Integer.parseInt(strAnzahl), Integer.parseInt(strAbstand), strEinheit);    			
    		}
	    }
	    
	    /**
	     * dueDate.getTime() gives a new Date, so later adds to the same calendar do not change
	     * entries already built. Name and extra text come from the item currently being processed.
	     */
	    private void newCalenderEntity(GregorianCalendar dueDate)
	    {
	    	_calendarEntry = new CalendarEntity();
	    	_calendarEntry.setTitle("Vorsorge");
	    	_calendarEntry.setBabyId(Baby.getId());
	    	_calendarEntry.setDate(dueDate.getTime());
	    	_calendarEntry.setNotice(_strName);
	    	_calendarEntry.setAdditionalText(_strAdditionalText);
	    	calendarEntries.add(_calendarEntry);
	    	
	    	dueDate.getTime();
	    }
	    /**
	     * The title and note use the decrypted name, for example "Geburt von " followed by that
	     * name.
	     */
	    private void newCalenderEntityBirth()
	    {
	    	_calendarEntry = new CalendarEntity();
	    	_calendarEntry.setTitle(mCryptoUtil.decrypt(Baby.getName()));
	    	_calendarEntry.setBabyId(Baby.getId());
	    	_calendarEntry.setDate(Baby.getBirthdate());
	    	_calendarEntry.setAdditionalText("");
	    	_calendarEntry.setNotice(String.format("Geburt von %s", mCryptoUtil.decrypt(Baby.getName())));
	    	
		    getCalendarEntityDao().insert(_calendarEntry);	    	
	    }

	    /**
	     * True only when the gender key maps to a TRUE plist value. The key must be present, or
	     * the lookup result is dereferenced as null.
	     */
	    private boolean whichGender(Map<String, PListObject> map, String strGender)
	    {
	    	if(map.get(strGender).getType().name().equals("TRUE"))
	    		return true;
	    	else
	    		return false;
	    }
	    
	    /**
	     * Returns a fresh calendar so callers can add offsets without touching the entity's Date.
	     */
	    private GregorianCalendar resetDate()
	    {
    	    Date dueDate = Baby.getBirthdate();
	    	GregorianCalendar _dueDate = new GregorianCalendar();
	    	_dueDate.setTime(dueDate);
	    	return _dueDate;
	    }
	    
	    /**
	     * Steps add up. Example: start at two years, with anzahl 3, abstand 1 and Jahr, gives
	     * entries at three, four and five years. Only Woche, Monat and Jahr move the date.
	     */
	    private void repeatDate(GregorianCalendar dueDate, int anzahl, int abstand, String einheit)
	    {
    	    for(int i = 0; i < anzahl; i++)
    	    {
    		    if(einheit.equals(DATE_UNIT_WEEK_OF_YEAR))
    		    {
    	    	    dueDate.add(GregorianCalendar.WEEK_OF_YEAR, abstand);
    		    }
    		    else if(einheit.equals(DATE_UNIT_MONTH))
    		    {
    	    	    dueDate.add(GregorianCalendar.MONTH, abstand);
    		    }
    		    else if(einheit.equals(DATE_UNIT_YEAR))
    		    {
    	    	    dueDate.add(GregorianCalendar.YEAR, abstand);
    		    }
  
    		    newCalenderEntity(dueDate);    		   
    		}	    		

	    }

	    /**
	     * Queries every entry for Baby, including rows from earlier runs. The cutoff is two days
	     * from now at 10:00. Each entry dated after that cutoff gets a wake-up alarm at 10:00 two
	     * days before its date. Example: an entry on day D rings on day D minus 2 at 10:00, which
	     * keeps alarm times in the future.
	     */
	    public void createNotification()
	    {	    	
	    	List<CalendarEntity> calendarEntries = getCalendarEntityDao().queryDeep(" WHERE BABY_ID = ?", String.valueOf(Baby.getId()));

            final Calendar calNow = Calendar.getInstance();

            calNow.add(Calendar.DAY_OF_YEAR, 2);
            calNow.set(Calendar.MINUTE,0);
            calNow.set(Calendar.SECOND,0);
            calNow.set(Calendar.HOUR_OF_DAY,10);

	    	for(CalendarEntity entry : calendarEntries)
	    	{         
	            final Calendar calForNote = Calendar.getInstance();
	            calForNote.setTime(entry.getDate());
	            calForNote.set(Calendar.HOUR_OF_DAY, 10);
	            calForNote.set(Calendar.MINUTE,0);
	            calForNote.set(Calendar.SECOND,0);
	            calForNote.add(Calendar.DAY_OF_YEAR, -2);

	            final Calendar calDate = Calendar.getInstance();
	            calDate.setTime(entry.getDate());

	            if(calDate.after(calNow))
	            {
	                Intent alarmintent = new Intent(context, AlarmReceiver.class);
	                alarmintent.putExtra("title", entry.getTitle());
	                String format = context.getResources().getString(R.string.provision_message);
	                String note = String.format(format, mCryptoUtil.decrypt(Baby.getName()), entry.getNotice());
	                alarmintent.putExtra("note", note);
	                alarmintent.putExtra("babyId", Baby.getId());
	                alarmintent.putExtra("birth",Baby.getBirthdate());
	                // The entry id, cast to int, is the request code. deleteNotification rebuilds
	                // the same request code and receiver intent to cancel the alarm.
	                // FLAG_UPDATE_CURRENT replaces the extras of an existing match.
	                PendingIntent sender = PendingIntent.getBroadcast(context, (int)entry.getId().longValue(), alarmintent, PendingIntent.FLAG_UPDATE_CURRENT|Intent.FILL_IN_DATA);

	                AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	                am.set(AlarmManager.RTC_WAKEUP, calForNote.getTimeInMillis(), sender);
	            }
	    	}
	    }
	    
	    /**
	     * Uses the same query and cutoff as createNotification. PendingIntent matching ignores
	     * extras, so the note text built here does not affect which alarm is cancelled.
	     */
	    public void deleteNotification(BabyEntity baby)
	    {	    	
	    	List<CalendarEntity> calendarEntries = getCalendarEntityDao().queryDeep(" WHERE BABY_ID = ?", String.valueOf(baby.getId()));
            final Calendar calNow = Calendar.getInstance();

            calNow.add(Calendar.DAY_OF_YEAR, 2);
            calNow.set(Calendar.MINUTE,0);
            calNow.set(Calendar.SECOND,0);
            calNow.set(Calendar.HOUR_OF_DAY,10);

	    	for(CalendarEntity entry : calendarEntries)
	    	{   		
	    		final Calendar calForNote = Calendar.getInstance();
	            calForNote.setTime(entry.getDate());
	            calForNote.set(Calendar.HOUR_OF_DAY, 10);
	            calForNote.set(Calendar.MINUTE,0);
	            calForNote.set(Calendar.SECOND,0);
	            calForNote.add(Calendar.DAY_OF_YEAR, -2);
	                     
	            final Calendar calDate = Calendar.getInstance();
	            calDate.setTime(entry.getDate());
	                  
	            if(calDate.after(calNow))
	            {
	                Intent alarmintent = new Intent(context, AlarmReceiver.class);
	                alarmintent.putExtra("title", entry.getTitle());
	                String format = context.getResources().getString(R.string.provision_message);
	                String note = String.format(format,baby.getName(), entry.getNotice());
	                alarmintent.putExtra("note", note);
	                alarmintent.putExtra("babyId", baby.getId());
	                alarmintent.putExtra("birth", baby.getBirthdate());
	                PendingIntent sender = PendingIntent.getBroadcast(context, (int)entry.getId().longValue(), alarmintent, PendingIntent.FLAG_UPDATE_CURRENT|Intent.FILL_IN_DATA);
	                
	                AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	                am.cancel(sender);
	            }
	    	}
	    }
	    
	    /**
	     * limit is appended verbatim as a LIMIT clause, and an empty string means no limit. DATE
	     * holds milliseconds, so it is divided by 1000 before the local-date comparison with
	     * DateUtil.now(), which leaves out entries before today.
	     */
	    public List<CalendarEntity> all(String limit)
	    { 
	    	String limitSql = "";
	    	if(!limit.equals(""))
	    		limitSql = String.format(" LIMIT %s",limit);
	    	
	    	return getCalendarEntityDao().queryDeep(" WHERE date(Date/1000,'unixepoch','localtime') >= ? order by DATE" + limitSql, DateUtil.now());
	    }
	    
	    /**
	     * The query runs only when call() is invoked. It returns entries on the local date of
	     * _date, and none before today.
	     */
	    public Callable<List<CalendarEntity>> getCalenderByDate(final Date _date)
	    {
	    	return new Callable<List<CalendarEntity>>() 
	    		{
    		        @Override
    		        public List<CalendarEntity> call() 
    		        {	
    		        	return getCalendarEntityDao().queryDeep(" WHERE date(Date/1000,'unixepoch','localtime') = ? and date(Date/1000,'unixepoch','localtime') >= ?", DateUtil.date(_date), DateUtil.now());
    		        }
	    		};
	    }    
	    
	    /**
	     * The year and month are formatted as the year followed by a two-digit month, for example
	     * month 3 becomes "03". This match converts DATE without 'localtime', while the today
	     * filter uses local time.
	     */
	    public Callable<List<CalendarEntity>> getCalenderByMonthYear(final int month, final int year)
	    {
	    	return new Callable<List<CalendarEntity>>()
	    		{
    		        @Override
    		        public List<CalendarEntity> call()
    		        {	    		        	
    		        	return getCalendarEntityDao().queryDeep(" WHERE strftime('%Y%m', DATE/1000, 'unixepoch') = ? and date(Date/1000,'unixepoch','localtime') >= ?", String.format("%d%02d", year,month), DateUtil.now());    		        
    		        }
	    		};
	    }	
        
	    public long countEntryForDay(Date date){
	    	return getCalendarEntityDao().getCount(date);
	    }
        
	    public void insertNewDate(CalendarEntity calendarEntry){
	    	getCalendarEntityDao().insert(calendarEntry);	   
	    }

	    public void delete(CalendarEntity calendarEntry) {
			getCalendarEntityDao().deleteByKey(calendarEntry.getId());
		}
    
}
