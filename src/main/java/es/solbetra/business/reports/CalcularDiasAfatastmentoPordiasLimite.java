package es.solbetra.business.reports;

import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import java.util.Date;
import java.util.List;

public class CalcularDiasAfatastmentoPordiasLimite {
	public static int obterQuantidadeDiasPorLimiteDeDiasAdicionalTempoServico(Date dataInicio, Date dataFim, List<SrhAfastamentoModel> afastamentos) {
		throw new UnsupportedOperationException("GAP");
	}
}
