package es.solbetra.business.calculo.ferias;

public class ExecucaoCalculoFeriasMatricula {
}
