/*
 * Imports a four-level XML tree from a raw resource into SQLite tables, then answers the cursor
 * queries the level screens use to walk that tree. open() must run first, because it sets the
 * static database handle and compiles the description insert that importXml relies on.
 * startLoading then runs the import on a background thread through DataLoadTask. importXml walks
 * the document depth first, with one parse method per level. Each element becomes a row holding
 * its generated code, its parent's code and a leaf flag, and each leaf also gets a description
 * row.
 */
package app.ralrorel;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class TechDatabase {
	/**
	 * Compiled once per open() and reused for every description row; each insertDesc call rebinds
	 * all three positions before executeInsert.
	 */
	private static SQLiteStatement insertStatement;
	
	private final Context context;
	/**
	 * Static so that the static import methods and DataLoadTask can use the connection an instance
	 * opened; it stays null until open() runs.
	 */
	static SQLiteDatabase database;
	private SQLiteDatabase readDatabase;
	private TechDatabaseHelper helper; 
	
	/**
	 * Shared by the whole import and never reset, so codes are unique per level rather than per
	 * parent. If the first level-one element has two branch children they become B0 and B1, and
	 * the children of the second level-one element start at B2.
	 */
	static int levelOneCount=0,levelTwoCount=0,levelThreeCount=0,levelFourCount=0,levelFiveCount=0;
	static Document document;
	/**
	 * Scratch row shared by the insert helpers and by DataLoadTask when it writes the loaded
	 * marker; each helper replaces it with a fresh instance before filling it.
	 */
	static ContentValues values;
	
	public TechDatabase(Context context) {
		this.context = context;
	}
	/**
	 * This method will parse and import data from xml
	 * @param resources
	 */
	public static void importXml(Resources resources) {		
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder;
			
			try {
				documentBuilder = documentBuilderFactory.newDocumentBuilder();
				// The whole XML file is parsed into memory before any row is written.
				document = documentBuilder.parse(resources.openRawResource(R.raw.data));
				// The transaction is marked successful before any insert, so endTransaction
				// commits all the rows written in between as one batch rather than one commit per
				// row.
				database.beginTransaction();
				database.setTransactionSuccessful();
				NodeList LevelOneNodeList = document.getDocumentElement().getChildNodes();
			
				if(LevelOneNodeList!=null&&LevelOneNodeList.getLength()>0){
					for (int i=0;i<LevelOneNodeList.getLength();i++)
					{
						Node LevelOneNode = LevelOneNodeList.item(i);
						// Nameless nodes and nodes named #text are passed over and take no code.
						if(LevelOneNode.getNodeName()==null||LevelOneNode.getNodeName()=="#text")
							continue;
						NamedNodeMap LevelOneAttributes = LevelOneNode.getAttributes();
						// Only elements with at least one attribute are recorded and advance the
						// counter, and a recorded element needs a value attribute for its tech
						// name.
						if(LevelOneAttributes.getLength()>0)
						{
							Node levelOneTech = LevelOneAttributes.getNamedItem("value");
							if(LevelOneNode.hasChildNodes()) {
								// An element with child nodes is stored as a branch with flag F
								// under code A plus the counter. That code is passed down so each
								// level-two row can point back to it.
								insertLevelNode(levelOneTech.getNodeValue(), "A"+levelOneCount, "F", "data_levelone");
								NodeList LevelTwoNodeList = LevelOneNode.getChildNodes();
								parseLevelTwo(LevelTwoNodeList, "A"+levelOneCount);
							} else {
								// A leaf, flag T, also gets a data_desc row built from its desc
								// and link attributes.
								Node desc = LevelOneAttributes.getNamedItem("desc");
								Node link = LevelOneAttributes.getNamedItem("link");
								insertLevelNode(levelOneTech.getNodeValue(), "A"+levelOneCount, "T", "data_levelone");
								insertDesc(levelOneTech.getNodeValue(),desc.getNodeValue(),link.getNodeValue());
							}
							levelOneCount++;
						}
					}
				}
				
				database.endTransaction();
			} catch (ParserConfigurationException e) {
				// Parse and read failures are printed and not rethrown, so the caller sees
				// importXml return normally.
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/*
	 * XML Loading method by calling a thread which is non UI thread 
	 */
	public static synchronized void startLoading(Resources res, Context context) {
		// Each call starts a new thread; synchronized covers only starting the thread, not the
		// import that the thread runs.
		Thread newThread = new Thread(new DataLoadTask(res,context));       
		newThread.start();
	}
	
	/**
	 * Binds positions 1 to 3 of the statement compiled in open() to tech, desc and link, in that
	 * order.
	 */
	private static void insertDesc(String tech, String desc, String link) {
		insertStatement.bindString(1, tech);
		insertStatement.bindString(2, desc);
		insertStatement.bindString(3, link);
		insertStatement.executeInsert();
	}
	
	/**
	 * Level-one rows carry only their own code, while levels below store the parent's code in code
	 * and their own code in subcode.
	 */
	private static void insertLevelNode(String tech,String code,String lastNodeFlag,String tableName){
		values = new ContentValues();
		values.put("tech", tech);
		values.put("code", code);
		values.put("ISLASTNODE", lastNodeFlag);
		database.insert(tableName, null, values);
	}
	
	/**
	 * Repeats the level-one loop one level down, using B codes. Each row's code column holds its
	 * level-one parent's code, such as A0, so queryTechByCode("A0", 2) lists that parent's
	 * children.
	 */
	private static void parseLevelTwo(NodeList nodeList,String levelOneCode){
		if(nodeList==null||nodeList.getLength()<=0){
			return;
		}
		for (int i=0;i<nodeList.getLength();i++)
		{
			Node LevelTwoNode = nodeList.item(i);
			if(LevelTwoNode.getNodeName()==null||LevelTwoNode.getNodeName()=="#text")
				continue;
			NamedNodeMap LevelTwoAttributes = LevelTwoNode.getAttributes();
			if(LevelTwoAttributes.getLength()>0)
			{
				Node levelTwoTech = LevelTwoAttributes.getNamedItem("value");
				if(LevelTwoNode.hasChildNodes()) {
					insertNodeWithSubcode(levelTwoTech.getNodeValue(), levelOneCode, "B"+levelTwoCount, "F", "data_leveltwo");
					NodeList LevelThreeNodeList = LevelTwoNode.getChildNodes();
					parseLevelThree(LevelThreeNodeList, "B"+levelTwoCount);
				} else {
					insertNodeWithSubcode(levelTwoTech.getNodeValue(), levelOneCode, "B"+levelTwoCount, "T", "data_leveltwo");
					Node desc = LevelTwoAttributes.getNamedItem("desc");
					Node link = LevelTwoAttributes.getNamedItem("link");
					insertDesc(levelTwoTech.getNodeValue(),desc.getNodeValue(),link.getNodeValue());
				}
				levelTwoCount++;
			}
		}
	}
	
	/**
	 * Same pattern for level three, with C codes that each point at a level-two parent's B code.
	 */
	private static void parseLevelThree(NodeList nodeList,String levelTwoCode){
		if(nodeList==null||nodeList.getLength()<=0){
			return;
		}
		for (int i=0;i<nodeList.getLength();i++)
		{
			Node LevelThreeNode = nodeList.item(i);
			if(LevelThreeNode.getNodeName()==null||LevelThreeNode.getNodeName()=="#text")
				continue;
			NamedNodeMap LevelThreeAttributes = LevelThreeNode.getAttributes();
			if(LevelThreeAttributes.getLength()>0)
			{
				Node levelThreeTech = LevelThreeAttributes.getNamedItem("value");
				if(LevelThreeNode.hasChildNodes()) {
					insertNodeWithSubcode(levelThreeTech.getNodeValue(), levelTwoCode, "C"+levelThreeCount, "F", "data_levelthree");
					NodeList LevelFourNodeList = LevelThreeNode.getChildNodes();
					parseLevelFour(LevelFourNodeList, "C"+levelThreeCount);
				} else {
					insertNodeWithSubcode(levelThreeTech.getNodeValue(), levelTwoCode, "C"+levelThreeCount, "T", "data_levelthree");
					Node desc = LevelThreeAttributes.getNamedItem("desc");
					Node link = LevelThreeAttributes.getNamedItem("link");
					insertDesc(levelThreeTech.getNodeValue(),desc.getNodeValue(),link.getNodeValue());
				}
				levelThreeCount++;
			}
		}
	}
	
	/**
	 * Level four is the deepest level read: rows get D codes pointing at their level-three parent,
	 * and leaves get description rows.
	 */
	private static void parseLevelFour(NodeList nodeList,String levelThreeCode){
		if(nodeList==null||nodeList.getLength()<=0){
			return;
		}
		for (int i=0;i<nodeList.getLength();i++)
		{
			Node LevelFourNode = nodeList.item(i);
			if(LevelFourNode.getNodeName()==null||LevelFourNode.getNodeName()=="#text")
				continue;
			NamedNodeMap LevelFourAttributes = LevelFourNode.getAttributes();
			if(LevelFourAttributes.getLength()>0)
			{
				Node levelFourTech = LevelFourAttributes.getNamedItem("value");
				if(LevelFourNode.hasChildNodes()) {
					insertNodeWithSubcode(levelFourTech.getNodeValue(), levelThreeCode, "D"+levelFourCount, "F", "data_levelfour");
				} else {
					insertNodeWithSubcode(levelFourTech.getNodeValue(), levelThreeCode, "D"+levelFourCount, "T", "data_levelfour");
					Node desc = LevelFourAttributes.getNamedItem("desc");
					Node link = LevelFourAttributes.getNamedItem("link");
					insertDesc(levelFourTech.getNodeValue(),desc.getNodeValue(),link.getNodeValue());
				}
				levelFourCount++;
			}
		}
	}
	
	/**
	 * Shared by levels two to four; code holds the parent's code and subcode holds the row's own
	 * generated code.
	 */
	private static void insertNodeWithSubcode(String tech,String code,String subcode,String lastNodeFlag,String tableName) {
		values = new ContentValues();
		values.put("tech", tech);
		values.put("code", code);
		values.put("subcode", subcode);
		values.put("ISLASTNODE", lastNodeFlag);
		database.insert(tableName, null, values);
	}
	/**
	 * This method will check the whether the application is loaded previously or not
	 * @return
	 */
	public static boolean isDataLoaded(){
		// Reads the loaded column of the first data_status row. The result stays false when the
		// table is empty or the read throws, and DataLoadTask then runs the import.
		Cursor st=null;
		boolean dataLoadStatus = false;
		try{
			st = database.query("data_status",new String[] {"loaded"}, null, null, null, null, null, null);
			if(st!=null){
				st.moveToFirst();
				dataLoadStatus = st.getString(st.getColumnIndex("loaded")).equals("true")?true:false;
				st.close();
			} else {
				st.close();
			}
		} catch(Exception e){
			st.close();
		}
		return dataLoadStatus;
	}
	
	/**
	 * This method is used to open the database and prepare the statement for inserting descriptions
	 */
	public final TechDatabase open() {
		// Sets the static handle used by the import and isDataLoaded; reads go through the same
		// writable connection.
		helper = new TechDatabaseHelper(context);
		database = helper.getWritableDatabase();
		readDatabase = database;
		// The column order here matches the bind positions used by insertDesc.
		insertStatement = database.compileStatement("insert into data_desc(tech,desc,link) values (?,?,?)");
		return this;
	}
	
	/**
	 * This method is used to close the database
	 */
	public final void close() {
		// Closing the helper closes the connection that the static database field still refers to.
		helper.close();
	}
	
	/**
	 * This method is used to query the DB and return the Level one tech
	 * @return Cursor
	 */
	public final Cursor queryLevelOne() {
		// Returns _id and tech for every distinct level-one row, since the cursor adapters need
		// _id. The cursor is already on its first row, or on none when the table is empty.
		Cursor st = readDatabase.query(true,"data_levelone", new String[] {"_id","tech"}, null, null, null, null, null, null);
		if(st!=null){
			st.moveToFirst();
		}
	    return st;
	}
	
	/**
	 * This method is used to query the next available nodes for the respective levels and based on the code
	 * @param levelNo
	 * @param nodeTech
	 * @param which
	 * @return Cursor
	 */
	public final Cursor queryCodes(int levelNo,String nodeTech,String which){
		Cursor st=null;
		
		// A level number outside 1 to 4 gives an empty table name.
		String tableName = levelNo==1?"data_levelone" : 
						   levelNo==2?"data_leveltwo" : 
						   levelNo==3?"data_levelthree" : 
						   levelNo==4?"data_levelfour" : 
						   "";
		// which picks the returned column. code gives the row's own code at level one but the
		// parent's code at levels two to four, and subcode gives the row's own code. Any other
		// value leaves the cursor null.
		if(which.equals("code")){
			st = readDatabase.query(true,tableName, new String[] {"code"}, "tech = ?", new String[] {String.valueOf(nodeTech)}, null, null, null, null);
		} else if(which.equals("subcode")) {
			st = readDatabase.query(true,tableName, new String[] {"subcode"}, "tech = ?", new String[] {String.valueOf(nodeTech)}, null, null, null, null);
		}
		if(st!=null){
			st.moveToFirst();
		}
		
		return st;
	}
	
	/**
	 * This method is used to query the tech and return the Level one lastnode info
	 * @return Cursor
	 */
	public final Cursor queryLevelOneLastNode(String nodeTech) {
		Cursor st = readDatabase.query(true,"data_levelone", new String[] {"ISLASTNODE"}, "tech = ?", new String[] {String.valueOf(nodeTech)}, null, null, null, null);
		if(st!=null){
			st.moveToFirst();
		}
	    return st;
	}
	
	/**
	 * This method is used to query the DB based on the code/subcode and return the tech
	 * @param code
	 * @param level
	 * @return
	 */
	public final Cursor queryTechByCode(String code,int level) {
		String tableName = level==2?"data_leveltwo" : 
						   level==3?"data_levelthree" : 
						   level==4?"data_levelfour" : 
						   "";
		// Finds children by parent code: passing A0 with level 2 returns every level-two row under
		// the first level-one element. Level 1 has no mapping here.
		Cursor st = readDatabase.query(true,tableName, new String[] {"_id","tech"}, "code = ?", new String[] {String.valueOf(code)}, null, null, null, null);
		if(st!=null){
			st.moveToFirst();
		}
	    return st;
	}
	
	/**
	 * This method is used to query the DB and return the last node information for the respective level dependant on the tech and code values
	 * @param level
	 * @param tech
	 * @param nodeTech
	 * @return Cursor
	 */
	public final Cursor queryLastNode(int level,String tech,String nodeTech) {
		String tableName = level==1?"data_levelone" : 
		   level==2?"data_leveltwo" : 
		   level==3?"data_levelthree" : 
		   level==4?"data_levelfour" : 
		   "";
		// Matching both tech and parent code separates rows that share a tech name under different
		// parents. ISLASTNODE is T for a leaf with a description row and F for a branch.
		Cursor st = readDatabase.query(true,tableName, new String[] {"ISLASTNODE"}, "tech = ? and code = ?", new String[] {String.valueOf(tech), String.valueOf(nodeTech)}, null, null, null, null);
		if(st!=null){
			st.moveToFirst();
		}
	    return st;
	}
	
	/**
	 * This method is used to query the DB based on the details of the tech
	 * @param tech
	 * @return
	 */
	public final Cursor queryDesc(String tech) {
		// Descriptions are keyed by tech text alone, so leaves sharing a tech name all match.
		Cursor st = readDatabase.query(true,"data_desc", new String[] {"desc","link"}, "tech = ?", new String[] {String.valueOf(tech)}, null, null, null, null);
		if(st!=null){
			st.moveToFirst();
		}
	    return st;
	}

}
