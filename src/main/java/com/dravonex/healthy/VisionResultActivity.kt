/*
 * Shows and stores the outcome of one test. start packs a value, a second value and a type into
 * the intent, and onCreate reads them back. Most types get a label from HealthClassifier, and
 * types 3 and 5 also get the box list drawn by BoxResultView. Types 3, 5 and 6 also get a
 * correction control, which receives the mutable holders of the values and the label. Every type
 * except 8 is then saved twice: as a ChartEntry in the local database, and on the server through
 * saveDimensionSingle.
 */
package com.dravonex.healthy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.health.HealthClassifier
import com.dravonex.base.BaseActivityMVC
import com.dravonex.base.BaseBean
import com.dravonex.base.BaseYObserver
import com.dravonex.healthy.dao.MyDatabase
import com.dravonex.healthy.service.NetManager
import com.dravonex.healthy.widget.BoxResultView
import com.dravonex.healthy.widget.CommonTopBar
import com.dravonex.healthy.widget.RetroactionLayout
import com.tencent.mmkv.MMKV
import entity.ChartEntry
import factory.LabelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import util.PrivacyPolicyChecker

/**
 * The one result screen of every test (type 1 vision, 3 heart rate, 4 colour vision, 5 blood
 * pressure, 6 SpO2, 8 psychology).
 */
class VisionResultActivity : BaseActivityMVC() {
    companion object {
        /**
         * These keys are shared by start and onCreate, and a missing extra reads back as 0 or 0f.
         */
        const val EXTRA_VALUE = "value"
        const val EXTRA_VALUE2 = "value2"
        const val EXTRA_TYPE = "type"

        @JvmStatic
        fun start(context: Context, value: Float, type: Int) = start(context, value, 0f, type)

        @JvmStatic
        fun start(context: Context, value: Float, value2: Float, type: Int) {
            context.startActivity(
                Intent(context, VisionResultActivity::class.java)
                    .putExtra(EXTRA_VALUE, value)
                    .putExtra(EXTRA_VALUE2, value2)
                    .putExtra(EXTRA_TYPE, type)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vision_result)
        val type = intent.getIntExtra(EXTRA_TYPE, 0)
        // Kotlin Ref boxes give mutable cells that type 1 can swap and that the correction
        // listener receives as shared objects.
        val value = Ref.FloatRef().apply { element = intent.getFloatExtra(EXTRA_VALUE, 0f) }
        val value2 = Ref.FloatRef().apply { element = intent.getFloatExtra(EXTRA_VALUE2, 0f) }
        val label = Ref.ObjectRef<String>().apply { element = "" }
        val classifier = HealthClassifier.INSTANCE
        val result = findViewById<TextView>(R.id.tvResultLeft)!!
        val explain = findViewById<TextView>(R.id.tv_explain)!!
        val boxView = findViewById<BoxResultView>(R.id.boxresultView)!!
        // Psychology takes its title from a string resource and every other type asks
        // LabelFactory. A type with no branch below, such as 0 from a missing extra, still gets a
        // title, an empty label and a saved record.
        val title = if (type == 8) getString(R.string.title_psycholoy) else LabelFactory.INSTANCE.create(type).getLabel(this)
        when (type) {
            // The left eye was kept by the first half of the test; the right eye's value comes in.
            1 -> {
                // The intent's value becomes the right eye, and value is replaced by the float
                // stored under "key_left_ear". If 1.0 is passed and 0.8 is stored, the screen
                // shows left 0.8 and right 1.0, and save records value 0.8 and value2 1.0.
                value2.element = value.element
                value.element = PrivacyPolicyChecker.getInstance().getFloat(this, "key_left_ear")
                result.text = getString(R.string.result_left_eye) + " " + value.element
                label.element = classifier.describeVisionAcuity(value.element)
                val right = findViewById<TextView>(R.id.tvResultRight)!!
                val rightReading = findViewById<TextView>(R.id.tvResultDecoder2)!!
                right.visibility = View.VISIBLE
                rightReading.visibility = View.VISIBLE
                right.text = getString(R.string.result_right_eye) + " " + value2.element
                rightReading.text = classifier.describeVisionAcuity(value2.element)
            }
            3 -> {
                val boxes = classifier.heartRateBoxes
                // One index from classifyHeartRate picks both the label and the highlighted box,
                // and BoxResultView gets the whole list, that index and the count. toInt
                // truncates, so 72.9 shows as 72.
                val index = classifier.classifyHeartRate(value.element)
                val box = boxes[index]
                result.text = value.element.toInt().toString() + " " + getString(R.string.bpm)
                label.element = box.name
                explain.text = box.range
                boxView.visibility = View.VISIBLE
                boxView.setData(boxes, index, boxes.size)
            }
            4 -> {
                result.text = value.element.toInt().toString()
                label.element = classifier.describeColorVision(this, value.element)
            }
            5 -> {
                val boxes = classifier.bloodPressureBoxes
                // Both pressures go into one classification, and the display truncates each, so
                // 120.6 and 80.2 show as 120/80.
                val index = classifier.classifyBloodPressure(value.element, value2.element)
                val box = boxes[index]
                result.text = value.element.toInt().toString() + "/" + value2.element.toInt() + " " + getString(R.string.hg)
                label.element = box.name
                explain.text = box.description
                boxView.visibility = View.VISIBLE
                boxView.setData(boxes, index, boxes.size)
            }
            6 -> {
                // The percentage is truncated, so 97.8 shows as 97%.
                result.text = value.element.toInt().toString() + "%"
                label.element = classifier.classifyOxygen(value.element)
            }
            8 -> {
                result.text = value.element.toInt().toString()
                // If the key is absent, the label is empty.
                label.element = MMKV.defaultMMKV().getString("key_psychology_result", "")
            }
        }
        findViewById<CommonTopBar>(R.id.commontopbar)!!.setTitleTextResource(title)
        findViewById<TextView>(R.id.tvResultDecoder)!!.text = label.element
        // Measured values can be corrected: "wrong", then the disagree button opens the correction.
        if (type == 3 || type == 5 || type == 6) {
            val retroaction = findViewById<RetroactionLayout>(R.id.reactionLayout)!!
            retroaction.visibility = View.VISIBLE
            // The listener receives the holders themselves, not copies of their values, so it
            // works on the same cells this method filled.
            retroaction.mDisagree.setOnClickListener(ResultActionClickListener(type, value, value2, label))
        }
        // The psychology result was kept by the quiz itself.
        if (type != 8) {
            // The holders are read after any swap, so a vision record stores the left eye in
            // value1 and the right eye in value2.
            save(type, value.element, value2.element)
        }
    }

    private fun save(type: Int, value: Float, value2: Float) {
        // The same user id goes into the local row and the server call.
        val id = AppPreferences.getInstance().id
        val record = ChartEntry()
        record.type = type
        record.value1 = value
        record.value2 = value2
        record.timestamp = System.currentTimeMillis()
        record.userid = id
        // The insert runs on an IO thread and reports to InsertSuccessRunnable on the main thread.
        // The network save below starts without waiting for it.
        MyDatabase.getInstance(this).dao.insert(record)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InsertSuccessRunnable)
        addDisposable(
            NetManager.getInstance().service.saveDimensionSingle(id, type, value, value2),
            object : BaseYObserver<BaseBean<Boolean>>(this, false) {
                // A vision result is kept in the local dimension too, as ExamResult keeps hearing:
                // a test started from the last record begins from it.
                override fun onSuccess(data: BaseBean<Boolean>) {
                    if (type == 1) {
                        // The whole dimension is read, two fields are changed and the object is
                        // written back, so its other fields keep their stored values.
                        val dimension = AppPreferences.getInstance().dimension
                        dimension.eye_left = value
                        dimension.eye_right = value2
                        AppPreferences.getInstance().dimension = dimension
                    }
                }

                override fun onError(msg: String) {
                    // A failed network save only shows its message, and the local insert is not
                    // undone.
                    Toast.makeText(this@VisionResultActivity, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
