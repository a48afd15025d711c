package app.checkout.payment
