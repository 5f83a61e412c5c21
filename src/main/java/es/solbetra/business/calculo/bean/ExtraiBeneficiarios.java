/*
 * Groups alimony beneficiaries under the getCodPessoa of their responsável. It keeps only those
 * that isVigenteNaCompetencia accepts for the stored competência, and a new map is built on each
 * call.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Agrupa, por código da pessoa física do responsável pelo pagamento, os beneficiários de pensão
 * alimentícia que já começaram e que não passaram da competência limite de pagamento.
 */
public class ExtraiBeneficiarios {

	private List<SrhBeneficiarioPensaoAlimenticiaModel> lista;
	/**
	 * When null, no date filter applies and every beneficiary with a responsável is kept.
	 */
	private SrhCompetenciaModel competencia;

	public ExtraiBeneficiarios(List<SrhBeneficiarioPensaoAlimenticiaModel> lista, SrhCompetenciaModel competencia) {
		this.lista = lista == null ? new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>() : lista;
		this.competencia = competencia;
	}

	public Map<Integer, List<SrhBeneficiarioPensaoAlimenticiaModel>> extrairBeneficiarios() {
		Map<Integer, List<SrhBeneficiarioPensaoAlimenticiaModel>> mapa = new HashMap<Integer, List<SrhBeneficiarioPensaoAlimenticiaModel>>();
		for (SrhBeneficiarioPensaoAlimenticiaModel beneficiario : lista) {
			// Beneficiaries without a responsável are dropped because they have no key.
			if (beneficiario.getResponsavel() == null || !isVigenteNaCompetencia(beneficiario)) {
				continue;
			}
			mapa.computeIfAbsent(beneficiario.getResponsavel().getCodPessoa(), k -> new ArrayList<SrhBeneficiarioPensaoAlimenticiaModel>()).add(beneficiario);
		}
		return mapa;
	}

	private boolean isVigenteNaCompetencia(SrhBeneficiarioPensaoAlimenticiaModel beneficiario) {
		// With no competência to compare against, every beneficiary counts as current.
		if (competencia == null) {
			return true;
		}
		// Start and limit are compared as single ints against this value, so they only need a
		// consistent ordering.
		int atual = competencia.getCompetenciaComoUnicoInt();
		SrhCompetenciaModel inicio = beneficiario.getCompetenciaInicio();
		// A start after the current competência excludes the beneficiary; for example, current 10
		// and start 12 returns false, while start 10 is kept. A null start never excludes.
		if (inicio != null && inicio.getCompetenciaComoUnicoInt() > atual) {
			return false;
		}
		SrhCompetenciaModel limite = beneficiario.getCompetenciaLimitePag();
		// The limit only applies when the limit type is POR_COMPETENCIA and a limit is set. It
		// excludes only when the limit is strictly before the current value, so limit 10 with
		// current 10 is still kept.
		if (TpLimitePagPensaoAlimenticiaType.POR_COMPETENCIA.equals(beneficiario.getTpLimitePag()) && limite != null
				&& limite.getCompetenciaComoUnicoInt() < atual) {
			return false;
		}
		return true;
	}
}
