/*
 * Loads a name-to-Params table from an XML file and shows a localized exit-confirmation dialog.
 * resolveClassXml looks for the file in assets first, then as a raw resource found by name. It
 * parses every String element and stores its Value (or its text body) and its Type under its Name.
 * showExitGame reads its four texts from string resources whose names begin with the project's
 * language name. It relies on the RTGlobal singleton already holding an activity, a context and
 * project info.
 */
package gf.roundtable.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.proxy.utils.StringUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sdk.protocol.base.RTGlobal;
import sdk.protocol.model.Params;

public class Util {

    /**
     * Every path returns a map, empty when neither lookup finds the file or parsing throws.
     * Example: <String Name="k" Type="int">5</String> has no Value attribute, so getAttribute
     * gives an empty string and the entry becomes k -> {value: "5", type: "int"}.
     */
    public static Map<String,Params> resolveClassXml(Context ctx, String classXmlName) {
        InputStream is = null;
        try {
            is = ctx.getResources().getAssets().open(classXmlName);
        } catch (Exception e) {
            // The asset lookup failed, so the same name is resolved to a raw resource id by
            // reflection; if that also fails the method returns an empty map before the parsing
            // block, whose finally never runs.
            try {
                is = ctx.getResources().openRawResource(ReflectUtil.getRawId(ctx, classXmlName));
            } catch (Exception ee) {
                ee.printStackTrace();
                return new HashMap<>();
            }
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(is);
            // Matches every element named String at any depth, in document order.
            NodeList nl = dom.getElementsByTagName("String");
            int length = nl.getLength();
            Map<String,Params> map = new HashMap<>();
            for (int i = 0;i < length;i++){
                Element c = (Element)nl.item(i);
                String name = c.getAttribute("Name");
                String value = c.getAttribute("Value");
                String type = c.getAttribute("Type");
                // Text between the tags is used only when the Value attribute is absent or empty.
                if(StringUtil.isEmpty(value)){
                    value = c.getTextContent();
                }
                Params params = new Params();
                params.put("value",value);
                params.put("type",type);
                // Duplicate names overwrite, so the last String element with a given Name wins.
                map.put(name,params);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
            return new HashMap<>();
        } finally {
            // Runs after both success and parse failure, so the opened stream is closed either
            // way; close errors are only logged.
            try {
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showExitGame(){
        try{
            //弹出对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(RTGlobal.getInstance().getActivity());
            // Resource names are the language name plus a fixed suffix; for example, language name
            // "en" gives "en_exit_title".
            String titleString = RTGlobal.getInstance().getProjectInfo().getLanguageName()+"_exit_title";
            String messageString = RTGlobal.getInstance().getProjectInfo().getLanguageName()+"_exit_message";
            String confirm = RTGlobal.getInstance().getProjectInfo().getLanguageName()+"_exit_confirm";
            String cancel = RTGlobal.getInstance().getProjectInfo().getLanguageName()+"_exit_cancel";
            // Each name is turned into an id by reflection and read through the global context. A
            // missing resource throws, and the catch below logs it, so no dialog is shown.
            String title = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), titleString));
            String message = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), messageString));
            String confirmString = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), confirm));
            String cancelString = RTGlobal.getInstance().getContext().getString(ReflectUtil.getStringId(RTGlobal.getInstance().getContext(), cancel));
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(confirmString,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            // The activity is read from the global again at click time, so exit
                            // uses whichever activity is current then.
                            ApplicationUtil.exitGame(RTGlobal.getInstance().getActivity());
                        }
                    }).create();
            builder.setNegativeButton(cancelString,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int whichButton) {
                            // 点击取消后不做任何操作
                        }
                    }).create();
            // Only this call displays the dialog; the create() calls above do not show anything.
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
