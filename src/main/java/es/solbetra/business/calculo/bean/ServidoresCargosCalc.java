package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Lista de SrhPessoaPublicaCargoModel por chave (id da matrícula, salvo quando dito), montada pelo Extrai correspondente.
 */
public class ServidoresCargosCalc extends MapaDeListas<Integer, SrhPessoaPublicaCargoModel> {

	public ServidoresCargosCalc() {
		super();
	}

	public ServidoresCargosCalc(Map<Integer, List<SrhPessoaPublicaCargoModel>> elementos) {
		super(elementos);
	}

	/**
	 * Cargo da matrícula vigente na data: o da última alteração de cargo até essa data.
	 */
	public SrhCargoModel getCargoVigenteNaData(Integer idPessoaPublica, Date data) {
		List<SrhPessoaPublicaCargoModel> cargos = getElementos().get(idPessoaPublica);
		if (cargos == null || data == null) {
			return null;
		}
		SrhPessoaPublicaCargoModel vigente = null;
		for (SrhPessoaPublicaCargoModel cargo : cargos) {
			// A change dated after the date is not yet in force. A change with no date always
			// qualifies.
			if (cargo.getDtAlteracaoCargo() != null && cargo.getDtAlteracaoCargo().after(data)) {
				continue;
			}
			// The latest dated change wins, and ties keep the earlier one in list order. An
			// undated change is kept only if no dated one qualifies.
			if (vigente == null || (cargo.getDtAlteracaoCargo() != null && (vigente.getDtAlteracaoCargo() == null || cargo.getDtAlteracaoCargo().after(vigente.getDtAlteracaoCargo())))) {
				vigente = cargo;
			}
		}
		return vigente == null ? null : vigente.getCargo();
	}
}
