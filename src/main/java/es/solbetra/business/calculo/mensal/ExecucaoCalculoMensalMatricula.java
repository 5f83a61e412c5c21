package es.solbetra.business.calculo.mensal;

public class ExecucaoCalculoMensalMatricula {
}
