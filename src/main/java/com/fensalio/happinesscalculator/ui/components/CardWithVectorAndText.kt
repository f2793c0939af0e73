/*
 * Renders a full-width, pill-shaped white card holding a black-tinted vector icon followed by a
 * line of text, where the whole inner row responds to taps. The caller supplies a drawable
 * resource id, the label and a click callback, and the card keeps no state of its own. A preview
 * composable renders one sample using an info icon.
 */
package com.fensalio.happinesscalculator.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fensalio.happinesscalculator.R
import com.fensalio.happinesscalculator.ui.theme.profileScreenButtonColor

@Composable
fun CardWithVectorAndText(
    vectorId: Int,
    text: String,
    onClick: () -> Unit
) {

    val cardModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp, vertical = 6.dp)

    // A 50.dp radius is larger than half the row's usual height (12 + 32 + 12 = 56dp), so both
    // ends appear fully rounded.
    val cardShape = RoundedCornerShape(50.dp)

    Card(
        modifier = cardModifier,
        shape = cardShape,
        backgroundColor = Color.White,
        contentColor = profileScreenButtonColor,
        elevation = 6.dp
    ) {
        // The clickable modifier comes before padding on the inner Row, so the padded area also
        // takes taps, while the card's outer 8dp and 6dp margin does not.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 30.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Size is applied before padding, so the 12dp end padding is taken out of the 32dp
            // box, leaving about 20dp of width for the drawn icon; a null contentDescription keeps
            // screen readers from announcing it.
            Image(
                imageVector = ImageVector.vectorResource(vectorId),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(end = 12.dp),
                colorFilter = ColorFilter.tint(Color.Black)
            )

            // weight(1f) gives the text all the width left after the icon, so long labels wrap
            // inside the card.
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                style = MaterialTheme.typography.subtitle1,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview
@Composable
fun PreviewCardWithVectorAndText() {
    CardWithVectorAndText(
        vectorId = R.drawable.ic_info,
        text = "Android Compose Card",
        onClick = {}
    )
}
