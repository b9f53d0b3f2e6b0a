// Escuchador de los botones del radar; cada boton ya tiene su propio ActionListener que llama a atacar.
class EscuchadorBotones {
}
