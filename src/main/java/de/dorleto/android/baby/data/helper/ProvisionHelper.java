package de.dorleto.android.baby.data.helper;

import android.content.Context;
import android.util.Log;

import com.longevitysoft.android.xml.plist.PListXMLHandler;
import com.longevitysoft.android.xml.plist.PListXMLParser;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;

import de.dorleto.android.baby.data.model.BaseProvision;
import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.util.UIIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ProvisionHelper {
    protected PListXMLParser parser;
    private Context mContext;
    /**
     * Holds the list from the latest getListProvision call; each call replaces it and returns that
     * same list object.
     */
    List<BaseProvision> baseProvisionList;

    public ProvisionHelper(Context mContext) {
        this.mContext = mContext;
    }

    public List<BaseProvision> getListProvision(String content, String file) {
        PListXMLHandler handler = new PListXMLHandler();
        parser = new PListXMLParser();
        // The asset name is the file argument plus ".plist"; for example, file "x" reads
        // "x.plist".
        String xml = UIIUtils.readPlistFromAssets(String.format("%s.plist", file), mContext);
        baseProvisionList = new ArrayList<BaseProvision>();
        parser.setHandler(handler);
        parser.parse(xml);
        PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
        // The root must be a dict whose entry under content is itself a dict holding a "list"
        // array of dicts. Any other shape fails with a cast or null error.
        Dict dicts = (Dict) ((Dict) actualPList.getRootElement()).getConfigurationObject(content);
        ListIterator<PListObject> i = dicts.getConfigurationArray("list").listIterator();
        while (i.hasNext()) {
            Dict dict = (Dict) i.next();
            Map<String, PListObject> list = dict.getConfigMap();
            ProvisionModel provisionModel = new ProvisionModel();
            com.longevitysoft.android.xml.plist.domain.String text = (com.longevitysoft.android.xml.plist.domain.String) list.get("text");
            com.longevitysoft.android.xml.plist.domain.String key = (com.longevitysoft.android.xml.plist.domain.String) list.get("dict");
            com.longevitysoft.android.xml.plist.domain.String html = (com.longevitysoft.android.xml.plist.domain.String) list.get("html");
            com.longevitysoft.android.xml.plist.domain.String img = (com.longevitysoft.android.xml.plist.domain.String) list.get("image");
            com.longevitysoft.android.xml.plist.domain.String copy = (com.longevitysoft.android.xml.plist.domain.String) list.get("copy");
            com.longevitysoft.android.xml.plist.domain.String copyLink = (com.longevitysoft.android.xml.plist.domain.String) list.get("copylink");

            // Every list entry needs a "text" string; all other keys are optional.
            provisionModel.setText(text.getValue());
            // The type stays unset when an entry has neither key. An entry with both "dict" and
            // "html" ends up with type "html", because the html branch runs second.
            if (key != null) {
                provisionModel.setKey(key.getValue());
                provisionModel.setType("dict");
            }
            if (html != null) {
                provisionModel.setHtml(html.getValue());
                provisionModel.setType("html");
            }
            // The "image", "copy" and "copylink" values are copied as given and do not affect the
            // type.
            if (img != null) {
                provisionModel.setImage(img.getValue());
            }
            if (copy != null) {
                provisionModel.setCopy(copy.getValue());
            }
            if(copyLink != null){
                provisionModel.setCopyLink(copyLink.getValue());
            }
            baseProvisionList.add(provisionModel);
        }

        return baseProvisionList;
    }

    public ProvisionModel.Base getImageHeader(String content) {
        Log.d("contentProvision", "content:" + content);
        PListXMLHandler handler = new PListXMLHandler();
        parser = new PListXMLParser();
        // Always reads vorsorge_base.plist. The content argument selects a top-level dict, which
        // must hold "name" and "image" strings.
        String xml = UIIUtils.readPlistFromAssets("vorsorge_base.plist", mContext);
        parser.setHandler(handler);
        parser.parse(xml);
        PList actualPList = ((PListXMLHandler) parser.getHandler()).getPlist();
        Dict dicts = (Dict) actualPList.getRootElement();
        Map<String, PListObject> list = dicts.getConfigMap();
        Dict mDict = (Dict) list.get(content);
        Map<String, PListObject> elementMap = mDict.getConfigMap();
        com.longevitysoft.android.xml.plist.domain.String name = (com.longevitysoft.android.xml.plist.domain.String) elementMap.get("name");
        com.longevitysoft.android.xml.plist.domain.String image = (com.longevitysoft.android.xml.plist.domain.String) elementMap.get("image");
        ProvisionModel.Base base = new ProvisionModel.Base();
        // The entry's name becomes the header text, and its image becomes the image reference.
        base.setImage(image.getValue());
        base.setText(name.getValue());
        return base;
    }
}
