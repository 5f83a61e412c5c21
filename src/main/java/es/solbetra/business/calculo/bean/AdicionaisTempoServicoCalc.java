package es.solbetra.business.calculo.bean;

import es.solbetra.model.pessoa.publica.servidor.SrhServidorAtsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhServidorAtsModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class AdicionaisTempoServicoCalc extends MapaDeListas<Integer, SrhServidorAtsModel> {

	public AdicionaisTempoServicoCalc() {
		super();
	}

	public AdicionaisTempoServicoCalc(Map<Integer, List<SrhServidorAtsModel>> elementos) {
		super(elementos);
	}

	/**
	 * Adicional por tempo de serviço do servidor com o código informado (o mais recente, quando há
	 * mais de um).
	 */
	public SrhServidorAtsModel getAtsServidor(String codigoAts, Integer idPessoaPublica) {
		// Codes compare trimmed and case-insensitive. Among matches, a later dtAlteracao wins and
		// a dated entry beats an undated one. On ties the first in the list stays. Returns null
		// when nothing matches or codigoAts is null.
		List<SrhServidorAtsModel> adicionais = getElementos().get(idPessoaPublica);
		if (adicionais == null || codigoAts == null) {
			return null;
		}
		SrhServidorAtsModel encontrado = null;
		for (SrhServidorAtsModel ats : adicionais) {
			if (ats.getAdicionalTempoServico() == null || ats.getAdicionalTempoServico().getCodigo() == null) {
				continue;
			}
			if (!ats.getAdicionalTempoServico().getCodigo().trim().equalsIgnoreCase(codigoAts.trim())) {
				continue;
			}
			if (encontrado == null || (ats.getDtAlteracao() != null && (encontrado.getDtAlteracao() == null || ats.getDtAlteracao().after(encontrado.getDtAlteracao())))) {
				encontrado = ats;
			}
		}
		return encontrado;
	}
}
