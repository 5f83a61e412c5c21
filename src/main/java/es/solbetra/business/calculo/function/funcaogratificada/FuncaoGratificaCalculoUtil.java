package es.solbetra.business.calculo.function.funcaogratificada;

import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import java.util.Date;
import java.util.List;
import java.util.ArrayList;
import es.brucutu.utils.TreatDate;

/**
 * Selects the funções gratificadas that overlap a competência.
 */
public class FuncaoGratificaCalculoUtil {
	public List<FuncaoGratificadaVO> obterFuncoesDaCompetencia(List<FuncaoGratificadaVO> funcoesGratificadas, Date primeiroDia, Date ultimoDia) {
		// Funções ocupadas em algum dia entre o primeiro e o último dia: entrada até o último dia e
		// saída (quando há) a partir do primeiro.
		List<FuncaoGratificadaVO> lista = new ArrayList<FuncaoGratificadaVO>();
		if (funcoesGratificadas == null) {
			// A null list gives an empty list.
			return lista;
		}
		Date inicio = TreatDate.ajustaHoraParaZeroHoras(primeiroDia);
		Date fim = TreatDate.ajustaHoraPara23e59(ultimoDia);
		for (FuncaoGratificadaVO funcao : funcoesGratificadas) {
			// A null entry date counts as already started, and a null exit date as still occupied.
			if (funcao.getDtEntrada() != null && funcao.getDtEntrada().after(fim)) {
				continue;
			}
			// The exit date is moved to 23:59, so a função left on the first day of the
			// competência still counts.
			if (funcao.getDtSaida() != null && TreatDate.ajustaHoraPara23e59(funcao.getDtSaida()).before(inicio)) {
				continue;
			}
			lista.add(funcao);
		}
		return lista;
	}
}
