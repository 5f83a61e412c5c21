/*
 * Holds family members grouped by person code. It answers two queries: those who count as IRRF
 * dependents on a date, and the one picked by an IdentificacaoDaPessoaType position. For the
 * positional query the person's list is sorted by id.
 */
package es.solbetra.business.calculo.bean;

import es.model.sgpm.model.PessoaFisicaModel;
import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;
import es.solbetra.types.IdentificacaoDaPessoaType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Dependentes (pessoas da família) por código da pessoa física do servidor.
 */
public class DependentesCalc extends MapaDeListas<Integer, SrhPessoaFamiliaModel> {

	public DependentesCalc() {
		super();
	}

	public DependentesCalc(Map<Integer, List<SrhPessoaFamiliaModel>> elementos) {
		super(elementos);
	}

	/**
	 * Dependentes da pessoa que contam para o IRRF na data.
	 */
	public List<SrhPessoaFamiliaModel> getDependentesIRRF(Integer codPessoa, Date data) {
		List<SrhPessoaFamiliaModel> lista = new ArrayList<SrhPessoaFamiliaModel>();
		List<SrhPessoaFamiliaModel> dependentes = getElementos().get(codPessoa);
		if (dependentes == null) {
			return lista;
		}
		for (SrhPessoaFamiliaModel dependente : dependentes) {
			// Whether a member counts on the date is decided entirely by isDependenteIrrfEm.
			if (dependente.isDependenteIrrfEm(data)) {
				lista.add(dependente);
			}
		}
		return lista;
	}

	public SrhPessoaFamiliaModel getDependentePorPessoaPublicaEIdentificador(MatriculaCalc matricula, IdentificacaoDaPessoaType identificacao) {
		if (matricula == null || matricula.getPessoaPublica() == null) {
			return null;
		}
		// Resolves the registration to its pessoa física and uses the overload below.
		return getDependentePorPessoaPublicaEIdentificador(matricula.getPessoaPublica().getPessoaFisica(), identificacao);
	}

	/**
	 * O n-ésimo dependente da pessoa (DEPENDENTE1 é o primeiro, na ordem de cadastro); null para
	 * O_PROPRIO ou quando a pessoa não tem tantos dependentes.
	 */
	public SrhPessoaFamiliaModel getDependentePorPessoaPublicaEIdentificador(PessoaFisicaModel pessoaFisica, IdentificacaoDaPessoaType identificacao) {
		if (pessoaFisica == null || identificacao == null || IdentificacaoDaPessoaType.O_PROPRIO.equals(identificacao)) {
			return null;
		}
		List<SrhPessoaFamiliaModel> dependentes = getElementos().get(pessoaFisica.getCodPessoa());
		if (dependentes == null) {
			return null;
		}
		// Sorts a copy, with null ids last, so the stored list keeps its order. For example, ids
		// 7, 3 and null are ordered 3, 7, null.
		List<SrhPessoaFamiliaModel> ordenados = new ArrayList<SrhPessoaFamiliaModel>(dependentes);
		ordenados.sort(Comparator.comparing(SrhPessoaFamiliaModel::getIdPessoaFamilia, Comparator.nullsLast(Comparator.naturalOrder())));
		// The position is the gap between the constant's declaration order and DEPENDENTE1's, so
		// DEPENDENTE1 maps to index 0 and the constant right after it to index 1.
		int posicao = identificacao.ordinal() - IdentificacaoDaPessoaType.DEPENDENTE1.ordinal();
		// Constants declared before DEPENDENTE1 give a negative position and, like a position past
		// the list's end, return null.
		if (posicao < 0 || posicao >= ordenados.size()) {
			return null;
		}
		return ordenados.get(posicao);
	}
}
