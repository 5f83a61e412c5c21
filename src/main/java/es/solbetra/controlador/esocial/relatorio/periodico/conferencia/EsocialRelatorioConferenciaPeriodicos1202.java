package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicos1202 {
	public BigDecimal recuperarValorLiquido(Object valor, String texto, EsocialEventosPeriodicosType esocialEventosPeriodicosType, List list, Map map1, Map map2) {
		throw new UnsupportedOperationException("GAP");
	}
}
