package es.solbetra.controlador.esocial.relatorio.periodico.conferencia;

import es.solbetra.model.esocial.types.terceirafase.EsocialEventosPeriodicosType;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EsocialRelatorioConferenciaPeriodicosBases {
	public static BigDecimal recuperarValorBasePatronalRgps(Object valor, String texto, EsocialEventosPeriodicosType esocialEventosPeriodicosType, List list1, List list2, List list3, Map map1, Map map2, Map map3) {
		throw new UnsupportedOperationException("GAP");
	}
}
