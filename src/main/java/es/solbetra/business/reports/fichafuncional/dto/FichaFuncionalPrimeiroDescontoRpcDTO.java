package es.solbetra.business.reports.fichafuncional.dto;

public class FichaFuncionalPrimeiroDescontoRpcDTO {
}
