/*
 * Builds a Dropbox client from a properties file on each call, then pages through one folder's
 * listing and keeps only its files. Nothing is cached, so every call reads the settings again and
 * opens a new client.
 */
package api;

import com.dropbox.core.DbxException;
import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * Lists Dropbox folders with the account and API host of dropbox.properties, or of the settings
 * file that the system property dropbox.settings names.
 */
public class dropboxApiHandler {

	/**
	 * The files of a folder, in the listing's order, each as the path that Dropbox displays
	 * without its leading slash. Subfolders are left out.
	 */
	public static ArrayList<String> getList(String folder) throws IOException, DbxException {
		Properties settings = new Properties();
		String file = System.getProperty("dropbox.settings");
		try(InputStream in = file == null ? dropboxApiHandler.class.getResourceAsStream("/dropbox.properties") : new FileInputStream(file)){
			settings.load(in);
		}
		// Only the API host comes from the settings; the content, web and notify hosts stay
		// Dropbox's defaults, and listing uses the API host.
		DbxHost host = new DbxHost(settings.getProperty("apiHost"), DbxHost.DEFAULT.getContent(), DbxHost.DEFAULT.getWeb(), DbxHost.DEFAULT.getNotify());
		DbxClientV2 client = new DbxClientV2(DbxRequestConfig.newBuilder("CurrentSeasonInterpreter").build(), settings.getProperty("accessToken"), host);
		ArrayList<String> answer = new ArrayList<String>();
		ListFolderResult result = client.files().listFolder(folder);
		// Each page after the first is requested with the cursor of the one before, until has_more
		// is false. A folder that isn't there ends in a DbxException from listFolder.
		while(true){
			for(Metadata entry : result.getEntries()){
				if(entry instanceof FileMetadata)
					answer.add(entry.getPathDisplay().substring(1));
			}
			if(!result.getHasMore())
				return answer;
			result = client.files().listFolderContinue(result.getCursor());
		}
	}
}
