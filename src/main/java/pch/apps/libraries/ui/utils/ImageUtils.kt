package pch.apps.libraries.ui.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class ImageUtils {

    companion object {

        /**
         * Calculate the best subSampling size based on the desired width and height of
         * the image.
         *
         * @param originalWidth  Image original width
         * @param originalHeight Image original height
         * @param reqWidth  Image desired width
         * @param reqHeight Image desired height
         * @return best subSampling size.
         */
        fun calculateInSampleSize(
            originalWidth: Int,
            originalHeight: Int,
            reqWidth: Int,
            reqHeight: Int
        ): Int {
            var inSampleSize = 1

            // An image that already fits inside the requested size keeps a sample size of 1.
            if (originalHeight > reqHeight || originalWidth > reqWidth) {

                val halfHeight = originalHeight / 2
                val halfWidth = originalWidth / 2

                // The size doubles only while the halved image still meets both requested sides,
                // so the result is a power of two. For example, 1000x800 requested at 200x200
                // gives 4, which decodes to 250x200.
                while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                    inSampleSize *= 2
                }
            }

            return inSampleSize
        }


        /**
         * Tries to decode a file with the given options.
         *
         * @param options BitmapFactory options.
         * @param file    Source file to be decoded.
         * @return the decoded bitmap, or null if it could not be decoded.
         */
        @Throws(BitmapNotCreatedException::class)
        fun decodeFile(options: BitmapFactory.Options?, file: String): Bitmap? {
            // Every failure, including OutOfMemoryError, is rethrown as BitmapNotCreatedException.
            // A stream that decodes to nothing returns null instead.
            try {
                val mediaFile = File(file)
                val fis = FileInputStream(mediaFile)
                val bitmap = fis.use { BitmapFactory.decodeStream(it, null, options) }
                return bitmap
            } catch (ignore: FileNotFoundException) {
                throw BitmapNotCreatedException("File Not Found Error")
            } catch (io: IOException) {
                throw BitmapNotCreatedException("IO Error")
            } catch (io: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (io: Exception) {
                throw BitmapNotCreatedException(io.message ?: "Unknown Error")
            }
        }


        /**
         * Tries to decode a byte array with the given options.
         *
         * @param options BitmapFactory options.
         * @param buffer  buffer with the byte array.
         * @return Bitmap created
         */
        @Throws(BitmapNotCreatedException::class)
        fun decodeByteArray(buffer: ByteArray, options: BitmapFactory.Options?): Bitmap? {
            try {
                // As with decodeFile, every error becomes BitmapNotCreatedException, while
                // undecodable data returns null.
                return BitmapFactory.decodeByteArray(buffer, 0, buffer.size, options)
            } catch (ignore: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (io: Exception) {
                throw BitmapNotCreatedException(io.message ?: "Unknown Error")
            }
        }


        /**
         * Decodes image on the given desired size
         *
         * @param res                 resources object needed to decode some bitmaps from resources
         * @param resourceId          resource id from the image
         * @param desiredImageWidth   desired image width
         * @param desiredImageHeight  desired image height
         * @param bitmapToReuse       receives bitmap to reuse from its recycled pool
         * @param originalInSampleSize receives the original subSampling size  from previous call
         * @return Returns the bitmap created with the given size along with the subSampling calculated or
         * received from previous call
         */
        @Throws(BitmapNotCreatedException::class)
        fun decodeResourceWithSize(
            res: Resources,
            resourceId: Int,
            desiredImageWidth: Int,
            desiredImageHeight: Int,
            bitmapToReuse: Bitmap?,
            originalInSampleSize: Int
        ): ArrayList<Any> {
            val options: BitmapFactory.Options
            // A null reuse bitmap marks the first frame, so the bounds are read to compute the
            // sample size. Otherwise originalInSampleSize is used as given, and the pixels are
            // written into bitmapToReuse.
            if (bitmapToReuse == null) {
                //Means this is the first time, we need to calculate the sampleRate
                options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                // With inScaled off, outWidth and outHeight are raw pixel sizes rather than
                // density-scaled ones, which matches the later decode.
                options.inScaled = false
                // In bounds mode, this call fills only outWidth and outHeight and returns no
                // bitmap.
                BitmapFactory.decodeResource(res, resourceId, options)
                options.inJustDecodeBounds = false

                val imageWidth = options.outWidth
                val imageHeight = options.outHeight

                options.inSampleSize = calculateInSampleSize(
                    imageWidth,
                    imageHeight,
                    desiredImageWidth,
                    desiredImageHeight
                )
                // The bitmap is mutable so it can later be handed back as inBitmap for the next
                // frame.
                options.inMutable = true
            } else {
                //This call already calculated the subsample so lets use that one
                options = BitmapFactory.Options()
                options.inMutable = true
                options.inJustDecodeBounds = false
                options.inScaled = false
                // If BitmapFactory cannot reuse this bitmap it throws IllegalArgumentException,
                // which the catch below turns into BitmapNotCreatedException.
                options.inBitmap = bitmapToReuse
                options.inSampleSize = originalInSampleSize
            }

            return try {
                // Index 0 holds the bitmap, which may be null, and index 1 holds the Int sample
                // size. Callers cast the entries by position.
                val bitmapList = ArrayList<Any>()
                bitmapList.add(BitmapFactory.decodeResource(res, resourceId, options))
                bitmapList.add(options.inSampleSize)
                bitmapList
            } catch (ignore: OutOfMemoryError) {
                throw BitmapNotCreatedException("Out Of Memory Error")
            } catch (io: Exception) {
                throw BitmapNotCreatedException(io.message ?: "Unknown Error")
            }
        }


        /**
         * Get the original size of an image prior to the decoding step. This is to be able to calculate the
         * subSampling size prior to its use. For example if the view is smaller than the real size,
         * we will be able to only use about 255 instead of 512 px of the actual size.
         *
         * @param bufferData buffer with the byte array.
         * @return Options calculated with the image borders along with the options for the next call of decoding methods.
         */
        fun getBoundsOptions(bufferData: ByteArray): BitmapFactory.Options {
            // The returned options carry outWidth and outHeight. inJustDecodeBounds is reset, so
            // the same options can drive the real decode once inSampleSize is set.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                inScaled = false
            }
            decodeByteArray(bufferData, options)
            options.inJustDecodeBounds = false
            return options
        }
    }
}
