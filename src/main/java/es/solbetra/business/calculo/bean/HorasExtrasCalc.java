package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhHoraExtraModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class HorasExtrasCalc extends MapaDeListas<Integer, SrhHoraExtraModel> {

	public HorasExtrasCalc() {
		super();
	}

	public HorasExtrasCalc(Map<Integer, List<SrhHoraExtraModel>> elementos) {
		super(elementos);
	}

	/**
	 * Horas extras da matrícula lançadas na competência; com código informado, só as do tipo de
	 * hora extra com esse código.
	 */
	public List<SrhHoraExtraModel> getHorasExtrasPorCompetencia(Integer idPessoaPublica, String codigoTipoHoraExtra, SrhCompetenciaModel competencia) {
		List<SrhHoraExtraModel> lista = new ArrayList<SrhHoraExtraModel>();
		List<SrhHoraExtraModel> horasExtras = getElementos().get(idPessoaPublica);
		// Without a competência no hora extra matches. The result is a fresh list, never null.
		if (horasExtras == null || competencia == null) {
			return lista;
		}
		for (SrhHoraExtraModel horaExtra : horasExtras) {
			if (horaExtra.getCompetencia() == null || !horaExtra.getCompetencia().isEquals(competencia)) {
				continue;
			}
			// A blank code means no type filter. The code is trimmed before comparing.
			if (codigoTipoHoraExtra != null && !codigoTipoHoraExtra.trim().isEmpty()) {
				// The type's código is compared as text through String.valueOf. For example,
				// código 7 matches "7" or " 7 " but not "07".
				if (horaExtra.getTipoHoraExtra() == null || horaExtra.getTipoHoraExtra().getCodigo() == null
						|| !String.valueOf(horaExtra.getTipoHoraExtra().getCodigo()).equals(codigoTipoHoraExtra.trim())) {
					continue;
				}
			}
			lista.add(horaExtra);
		}
		return lista;
	}
}
