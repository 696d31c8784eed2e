/*
 * Shows an asset's bitmaps in a grid. Each tile either opens the image picker, starts a download
 * of stored images, or opens a full-screen zoom view, and each carries a delete button that asks
 * before removing the image. The list field is both the grid's data and what every action edits in
 * place. A placeholder bitmap from the uploadasset drawable marks the add slot when it sits last,
 * and when existPic is set, position 0 is a tile that triggers the download. OnlineOperation
 * fetches and unzips in the background, then onPostExecute decodes the files, records the folder
 * in the database and puts the bitmaps into the grid whose tag an earlier tap stored in shared
 * preferences. Each branch uses the Activity when present and otherwise falls back to the plain
 * Context.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.bridge.accountlib.utils.ConnectionDetector;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAttachmentAPI;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.ZoomInZoomOut;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.MyGridView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

/**
 * This adapter class is used for displaying images in Asset Page, 
 * on click of which user can zoom-in or zoom-out on the image.
 */
public class AssetImageAdapter extends BaseAdapter
{

	/**
	 * Bitmaps backing the grid; getView, the delete dialogs and OnlineOperation all change this
	 * same list in place, and tiles tell the add slot from a real picture by comparing with the
	 * uploadasset drawable through sameAs.
	 */
	public List<Bitmap> list;
	/**
	 * When true, the tile at position 0 starts the download instead of zooming and hides its
	 * delete button; onPostExecute sets it to false after a successful download.
	 */
	boolean existPic;
	/**
	 * May be null; every branch then uses context for inflating, dialogs, toasts, preferences and
	 * starting activities.
	 */
	Activity activity;
	Context context;
	/**
	 * Identify the attachment fetched by OnlineOperation; assetID is also the row key written by
	 * updateFolderPath.
	 */
	int assetID,attachmentID;
	/**
	 * Launches the image selection used by the add-picture tile.
	 */
	AttachPicture picture = new AttachPicture();
	
	public AssetImageAdapter(Activity con, Context ctx, List<Bitmap> assetList,
			boolean exist, int id , int attID)
	{
		activity = con;
		context = ctx;
		list = assetList;
		existPic = exist;
		assetID = id;
		attachmentID = attID;
	}

	public int getCount()
	{
		return list.size();
	}

	public Object getItem(int position)
	{
		return list.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}
	
	
	

	/**
	 * Binds one tile. It reads the tag of the parent, which must be a MyGridView, reuses or
	 * inflates the tile, and sets both click listeners again so they capture this position. It
	 * then shows the bitmap and decides whether the delete button is visible.
	 */
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Object grid = ((MyGridView) parent).getTag();

		final Gson gson = new Gson();
		ViewHolder holder = new ViewHolder();
		Log.d("GridTag", gson.toJson(grid));

		LayoutInflater inflater = null;

		if (activity != null)
		{
			inflater = activity.getLayoutInflater();
		}
		else
		{
			inflater = LayoutInflater.from(context);
		}

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.custom_assetgrid, null);

			holder.assetImage = (ImageView) convertView
					.findViewById(R.id.assetImg);

			// Gson writes a null tag as the text "null", so the image view gets a tag only when
			// the grid has one; it is set only on first inflate, and a tap stores that image tag.
			if (!gson.toJson(grid).equals("null"))
			{
				holder.assetImage.setTag(grid.toString());
			}
			
			holder.delBtn = (ImageButton) convertView
					.findViewById(R.id.assetDel);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		holder.assetImage.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View v)
			{
				// Any tap is refused with a toast once the list holds six or more bitmaps,
				// including taps that would only zoom.
				if (list.size() < 6)
				{
					SharedPreferences sharedPreferences = null;

					if (activity == null)
					{
						sharedPreferences = context.getSharedPreferences(
								"GridTag", Context.MODE_PRIVATE);
					}
					else
					{
						sharedPreferences = activity.getSharedPreferences(
								"GridTag", Context.MODE_PRIVATE);
					}

					SharedPreferences.Editor editor = sharedPreferences.edit();

					Log.d("Match", "Adapter..." + gson.toJson(v.getTag())
							+ activity + context);

					// The tag is saved as JSON so onPostExecute can later find the grid to fill: a
					// tag 2assetImage is stored as "2assetImage" with its quotes, and an untagged
					// image as null.
					editor.putString("gridTag", gson.toJson(v.getTag()));
					editor.commit();

					Bitmap mDemoBitmap;

					if (activity == null)
					{
						mDemoBitmap = BitmapFactory.decodeResource(
								context.getResources(), R.drawable.uploadasset);
					}
					else
					{
						mDemoBitmap = BitmapFactory.decodeResource(activity
								.getResources(), R.drawable.uploadasset);
					}
					// The add slot is the last position, only when no download tile is pending and
					// its bitmap equals the placeholder pixel for pixel.
					if ((position == (list.size() - 1)) && !existPic
							&& list.get(list.size() - 1).sameAs(mDemoBitmap))
					{
						if (activity != null)
						{
							picture.selectImage(activity,
									R.id.lnrImages, 0, null, true);
						}
						else
						{
							//Add picture from Home Screen
							picture.selectImage(context,
									R.id.lnrImages, 3, null, true);
						}
					}
					else if ((existPic && position == 0))
					{
						// Go for Download of Zip
						ConnectionDetector connection = null;

						if (activity == null)
						{
							connection = new ConnectionDetector(context);
						}
						else
						{
							connection = new ConnectionDetector(activity);
						}

						if (connection.isConnectingToInternet())
						{
							// The download runs off the main thread; its result replaces this tile
							// in onPostExecute.
							new OnlineOperation().execute("");
						}
						else
						{
							if (activity == null)
							{
								Toast
										.makeText(
												context,
												"Please enable data connection to download images",
												Toast.LENGTH_LONG).show();
							}
							else
							{
								Toast
										.makeText(
												activity,
												"Please enable data connection to download images",
												Toast.LENGTH_LONG).show();
							}
							return;
						}
					}
					else
					{
						Intent intent = null;

						if (activity != null)
						{
							intent = new Intent(activity, ZoomInZoomOut.class);
						}
						else
						{
							intent = new Intent(context, ZoomInZoomOut.class);
						}

						// Any other tile opens ZoomInZoomOut with the bitmap passed as lossless
						// PNG bytes, Base64-encoded as a string under bitmapImage, so the receiver
						// has to decode the string back into a bitmap.
						Bitmap bitmap = list.get(position);
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
						intent.putExtra("bitmapImage", Base64.encodeToString(
								stream.toByteArray(), Base64.DEFAULT));

						if (activity != null)
						{
							activity.startActivity(intent);
						}
						else
						{
							context.startActivity(intent);
						}
					}
				}
				else
				{
					if (activity == null)
					{
						Toast.makeText(context, "You have exceeded the limit of images to upload", Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(activity, "You have exceeded the limit of images to upload", Toast.LENGTH_LONG).show();
					}
				}
			}

		});
		
		//On click of the delete button, the corresponding image gets removed from the grid view 
		holder.delBtn.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View v)
			{
				
				//Check for last image, since it is the upload button image
				if(position == list.size()-1)
				{
										
					if (activity != null)
					{
						new AlertDialog.Builder(activity)
						.setTitle("Alert")
						.setMessage("Do you want to delete the image?")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener()
						{
									public void onClick(DialogInterface dialog,
											int which)
									{
										try
										{
										Bitmap mDemoBitmap = BitmapFactory.decodeResource(
												activity
														.getResources(),
												R.drawable.uploadasset);

											// On this path the deleted item was the last one, so
											// the placeholder is appended unconditionally to
											// reopen the add slot; for example a full list
											// [A,B,C,D,E] becomes [A,B,C,D,P].
											list.remove(position);
											list.add(mDemoBitmap);
											notifyDataSetChanged();
										}
										catch(Exception e)
										{
											Log.e("Exception", "Cannot delete the image", e);
										}
									
									}
								}).setNegativeButton(
										android.R.string.cancel, null).show();
					}
					else
					{
						new AlertDialog.Builder(context)
								.setTitle("Alert")
								.setMessage("Do you want to delete the image?")
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setPositiveButton(android.R.string.yes,
										new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog,
													int which)
											{
												try
												{
												Bitmap mDemoBitmap = BitmapFactory.decodeResource(
														context
																.getResources(),
														R.drawable.uploadasset);

													list.remove(position);
													list.add(mDemoBitmap);
													notifyDataSetChanged();
												}
												catch(Exception e)
												{
													Log.e("Exception", "Cannot delete the image", e);
												}
											
											}
										}).setNegativeButton(
												android.R.string.cancel, null).show();
					}
				}
				else
				{
					if (activity != null)
					{
						new AlertDialog.Builder(activity)
						.setTitle("Alert")
						.setMessage("Do you want to delete the image?")
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(android.R.string.yes,
								new DialogInterface.OnClickListener()
						{
									public void onClick(DialogInterface dialog,
											int which)
									{
										try
										{
											Bitmap mDemoBitmap = BitmapFactory.decodeResource(
													activity
															.getResources(),
													R.drawable.uploadasset);
											// Removing shifts later items left: deleting B from
											// [A,B,P] gives [A,P] with nothing appended, while
											// deleting B from [A,B,C] gives [A,C] plus the
											// placeholder. If the removal empties the list, the
											// lookup throws and the catch below logs it without
											// refreshing.
											list.remove(position);
											
											//Append the upload placeholder if it is not already the last item
											if(!(list.get(list.size()-1)).sameAs(mDemoBitmap))
											{
												list.add(mDemoBitmap);
											}
											notifyDataSetChanged();
										}
										catch(Exception e)
										{
											Log.e("Exception", "Cannot delete the image", e);
										}
									
									}
								}).setNegativeButton(
										android.R.string.cancel, null).show();
					}
					else
					{
						new AlertDialog.Builder(context)
								.setTitle("Alert")
								.setMessage("Do you want to delete the image?")
								.setIcon(android.R.drawable.ic_dialog_alert)
								.setPositiveButton(android.R.string.yes,
										new DialogInterface.OnClickListener()
										{
											public void onClick(DialogInterface dialog,
													int which)
											{
												try
												{
													Bitmap mDemoBitmap = BitmapFactory.decodeResource(
															context
																	.getResources(),
															R.drawable.uploadasset);
													list.remove(position);
													//Append the upload placeholder if it is not already the last item
													if(!(list.get(list.size()-1)).sameAs(mDemoBitmap))
													{
														list.add(mDemoBitmap);
													}
													notifyDataSetChanged();
												}
												catch(Exception e)
												{
													Log.e("Exception", "Cannot delete the image", e);
												}
											
											}
										}).setNegativeButton(
												android.R.string.cancel, null).show();
					}
				}
				
				

			}
		});

		// A null entry skips binding, so the tile's image and button visibility stay as they were.
		Bitmap bitmap = list.get(position);

		if (bitmap != null)
		{
			holder.assetImage.setImageBitmap(bitmap);

			Bitmap mDemoBitmap;

			if (activity == null)
			{
				mDemoBitmap = BitmapFactory.decodeResource(context
						.getResources(), R.drawable.uploadasset);
			}
			else
			{
				mDemoBitmap = BitmapFactory.decodeResource(activity
						.getResources(), R.drawable.uploadasset);
			}

			// Delete is hidden on the add slot and on a pending download tile, so the dialogs only
			// run for other tiles.
			if (((position == (list.size() - 1))
					&& bitmap.sameAs(mDemoBitmap)) || (existPic && position == 0))
			{
				holder.delBtn.setVisibility(View.GONE);
			}
			else
			{
				holder.delBtn.setVisibility(View.VISIBLE);
			}
		}

		return convertView;
	}

	/**
	 * Kept as the inflated tile's tag so a recycled tile skips findViewById.
	 */
	private class ViewHolder
	{
		ImageView assetImage;
		ImageButton delBtn;
	}

	/**
	 * Fetches the asset's attachment archive and unpacks it; its string argument is not read.
	 * onPreExecute creates the dialog that onPostExecute dismisses, and AsyncTask runs them in
	 * that order around doInBackground.
	 */
	private class OnlineOperation extends AsyncTask<String, Void, File>
	{

		ProgressDialog progressDialog;
		
		@Override
		protected File doInBackground(String... params)
		{
			Operation<Object> operation = null;

			operation = CustomerAssetAttachmentAPI.getCustomerAssetAttachment(
					assetID, attachmentID);

			try
			{
				// A failed request returns null, which onPostExecute reports with a toast.
				BridgeCoreAPI.coreAPI.dooNowOrThrow((operation));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return null;
			}

			byte[] resBytes = operation.getRawResponseBytes();

			File unzippedFile = null;

			try
			{
				// An unzip failure also leaves null here.
				unzippedFile = getZipFile(resBytes);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return unzippedFile;

		}

		@Override
		protected void onPostExecute(File result)
		{
			progressDialog.dismiss();
			Bitmap mDemoBitmap;

			if (activity == null)
			{
				mDemoBitmap = BitmapFactory.decodeResource(
						context.getResources(), R.drawable.uploadasset);
			}
			else
			{
				mDemoBitmap = BitmapFactory.decodeResource(
						activity.getResources(), R.drawable.uploadasset);
			}

			// This local list shadows the adapter's field; AssetImageAdapter.this.list names the
			// field.
			List<Bitmap> list = null;

			try
			{
				list = new ArrayList<Bitmap>();

				if (result != null && result.exists())
				{
					File[] files = result.listFiles();

					Log.d("Files", "Size: " + files.length);

					for (int i = 0; i < files.length; i++)
					{
						Bitmap myBitmap = BitmapFactory.decodeFile(files[i]
								.getPath());

						list.add(myBitmap);
					}

					// With up to four downloaded images the placeholder is added; for example 3
					// files give 4 items, while five or more leave no add slot.
					if (list.size() < 5)
					{
						list.add(mDemoBitmap);
					}

					updateFolderPath(result.getPath(), assetID);
					// Clearing the flag turns tile 0 into a normal picture tile.
					existPic = false;

					//Get back the GridTag which is the tag of the GridView
					SharedPreferences sharedPreferences = (activity != null) ? activity
							.getSharedPreferences("GridTag", Context.MODE_PRIVATE)
							: context.getSharedPreferences(
									"GridTag", Context.MODE_PRIVATE);

					String gridTag = sharedPreferences.getString("gridTag", "");
					gridTag.replace("\"", "");

					Log.d("Match", "Online op" + gridTag);

					MyGridView myGrid = null;
					
					// For Home Screen grid view
					if(activity == null)
					{
						// Without an Activity the context is cast to one, so the caller has to
						// pass an Activity-backed context here.
						LinearLayout lnrAssetLayout = (LinearLayout) ((Activity) context).findViewById(R.id.dynamicCustAssets);
						
						int totalchildren = lnrAssetLayout.getChildCount();

						for (int i = 1; i <= totalchildren; i++)
						{
							View child = lnrAssetLayout.getChildAt(i - 1);

							// Children are matched by a 1-based number: the child at index 0 goes
							// with the stored "1assetImage" including its JSON quotes, while
							// findViewWithTag then uses the bare text.
							if (gridTag.equals("\"" + i + "assetImage\""))
							{
								myGrid = (MyGridView) child
										.findViewWithTag(i + "assetImage");
		
								if (myGrid != null)
								{
									Log.d("Match", "gridView found");
		
									final AssetImageAdapter adapter = (AssetImageAdapter) myGrid
											.getAdapter();
									List<Bitmap> lst = adapter.list;
									// Index 0 is dropped because it is the tapped download tile,
									// and the decoded bitmaps follow the remaining items.
									lst.remove(0);
									lst.addAll(list);
									adapter.notifyDataSetChanged();
									myGrid.invalidateViews();
									break;
								}
							}
						}
					}
					else
					{
						// An untagged image was stored as the JSON text null, which here selects
						// the single grid R.id.lnrImages.
						if (gridTag.equals("null"))
						{
							myGrid = (MyGridView) activity
									.findViewById(R.id.lnrImages);
	
							final AssetImageAdapter adapter = (AssetImageAdapter) myGrid
									.getAdapter();
							List<Bitmap> lst = adapter.list;
							lst.remove(0);
							lst.addAll(list);
							adapter.notifyDataSetChanged();
							myGrid.invalidateViews();
						}
						else
						{
							LinearLayout lnrAssetLayout = (LinearLayout) activity
									.findViewById(R.id.dynamicCustAssets);
	
							int totalchildren = lnrAssetLayout.getChildCount();
	
							for (int i = 1; i <= totalchildren; i++)
							{
								View child = lnrAssetLayout.getChildAt(i - 1);
	
								if (gridTag.equals("\"" + i + "assetImage\""))
								{
									myGrid = (MyGridView) child
											.findViewWithTag(i + "assetImage");
	
									if (myGrid != null)
									{
										Log.d("Match", "gridView found");
	
										final AssetImageAdapter adapter = (AssetImageAdapter) myGrid
												.getAdapter();
										List<Bitmap> lst = adapter.list;
										lst.remove(0);
										lst.addAll(list);
										adapter.notifyDataSetChanged();
										myGrid.invalidateViews();
										break;
									}
								}
							}
						}
					}
					
					// The grid then gets a fresh adapter over this adapter's list with existPic
					// false and zero ids, so tile 0 no longer downloads.
					myGrid.setAdapter(new AssetImageAdapter(activity, context,
							AssetImageAdapter.this.list, false, 0 , 0));

					AssetImageAdapter.this.notifyDataSetChanged();
				}
				else
				{
					if (activity == null)
					{
						Toast.makeText(context,
								"Error occurred while downloading images",
								Toast.LENGTH_LONG).show();
					}
					else
					{
						Toast.makeText(activity,
								"Error occurred while downloading images",
								Toast.LENGTH_LONG).show();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * The dialog is indeterminate and cannot be cancelled, so it stays until onPostExecute
		 * dismisses it.
		 */
		@Override
		protected void onPreExecute()
		{
			if (activity == null)
			{
				progressDialog = ProgressDialog.show(context, "", "Loading...",
						true, false);
			}
			else
			{
				progressDialog = ProgressDialog.show(activity, "", "Loading...",
						true, false);
			}
		}

		@Override
		protected void onProgressUpdate(Void... values)
		{

		}

	}
	
	/**
	 * Records the folder in the CustomerAssets row whose AssetId matches, through the database
	 * handle held by DBConfig.
	 */
	private void updateFolderPath(String dirPath, int assetId)
	{
		//Store the local folder path of the downloaded images for the asset
		ContentValues contentValues = new ContentValues();
		contentValues.put("localPath", dirPath);
		DBConfig.sdbInitialSetUp.update("CustomerAssets", contentValues, "AssetId=" + assetId, null);
	}
	
	/**
	 * Writes every zip entry into a new folder under external storage and returns that folder;
	 * entry names are ignored and files are named by their order, 0, 1, 2 and so on.
	 */
	private File getZipFile(byte[] bytes) throws IOException
	{
		int index = 0;
		File unzippedDir = null;
		ZipInputStream zipInputStream = new ZipInputStream(
				new ByteArrayInputStream(bytes));

		// The folder name is a number from 1000 to 9999: Math.random() gives a value in [0,1),
		// times 9000 and truncated gives 0 to 8999, plus 1000; for example 0.5 gives 5500. An
		// existing folder with that name is reused.
		int r = (int) (Math.random() * 9000.0) + 1000;

		File dir = new File(Environment.getExternalStorageDirectory(), "" + r);
		if (!dir.exists())
		{
			dir.mkdirs();
		}

		while (zipInputStream.getNextEntry() != null)
		{
			File newFile = new File(dir, "" + index);

			// A file left in a reused folder is replaced.
			if (newFile.exists())
			{
				newFile.delete();
			}

			FileOutputStream outStream = new FileOutputStream(newFile);

			int bufferSize = 4096;
			int read = 0;
			byte[] bufferRead = new byte[bufferSize];
			// read starts at 0, so the first write is empty; after that each chunk of up to 4096
			// bytes is written until read returns -1 at the end of the entry.
			while (read != -1)
			{
				outStream.write(bufferRead, 0, read);
				read = zipInputStream.read(bufferRead);
			}
			outStream.close();
			zipInputStream.closeEntry();
			index++;
		}

		zipInputStream.close();
		unzippedDir = dir;

		return unzippedDir;
	}
}
