package es.solbetra.business.reports;

import java.util.Date;
import java.util.List;

public class CalcularDiasAfatastmentoPordiasLimite {
	public static Object obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(Date date1, Date date2, List list) {
		throw new UnsupportedOperationException("GAP");
	}
}
