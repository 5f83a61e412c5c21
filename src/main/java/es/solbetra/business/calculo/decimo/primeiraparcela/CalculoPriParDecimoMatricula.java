package es.solbetra.business.calculo.decimo.primeiraparcela;

public class CalculoPriParDecimoMatricula {
}
