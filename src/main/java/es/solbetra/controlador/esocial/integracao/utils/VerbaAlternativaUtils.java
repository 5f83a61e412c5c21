package es.solbetra.controlador.esocial.integracao.utils;

import es.solbetra.model.movimento.SrhMovimentoVerbaAlternativaModel;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VerbaAlternativaUtils {
	public static List<Set<SrhMovimentoVerbaAlternativaModel>> separarVerbasAlternativasNaoDiariasEDiarias(List list) {
		throw new UnsupportedOperationException("GAP");
	}

	public static Map<Date, List<SrhMovimentoVerbaAlternativaModel>> agruparPelaDataSomarDiarias(Set set) {
		throw new UnsupportedOperationException("GAP");
	}
}
