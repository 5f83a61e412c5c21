package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.vo.ValorLancadoVO;
import es.solbetra.model.SrhCompetenciaModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de ValorLancadoVO por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class ValoresLancadosCalc extends MapaDeListas<Integer, ValorLancadoVO> {

	public ValoresLancadosCalc() {
		super();
	}

	public ValoresLancadosCalc(Map<Integer, List<ValorLancadoVO>> elementos) {
		super(elementos);
	}

	/**
	 * Valores lançados para a matrícula na competência; com número de verba informado, só os dessa
	 * verba.
	 */
	public List<ValorLancadoVO> getValoresLancadosPorCompetencia(Integer idPessoaPublica, Integer nrVerba, SrhCompetenciaModel competencia) {
		List<ValorLancadoVO> lista = new ArrayList<ValorLancadoVO>();
		List<ValorLancadoVO> valores = getElementos().get(idPessoaPublica);
		if (valores == null) {
			return lista;
		}
		for (ValorLancadoVO valor : valores) {
			// A null competência means no competência filter. When one is given, values without a
			// competência are skipped.
			if (competencia != null && (valor.getCompetencia() == null || !valor.getCompetencia().isEquals(competencia))) {
				continue;
			}
			// Compared with equals, so boxed numbers of any size match by value.
			if (nrVerba != null && !nrVerba.equals(valor.getNrVerba())) {
				continue;
			}
			lista.add(valor);
		}
		return lista;
	}
}
