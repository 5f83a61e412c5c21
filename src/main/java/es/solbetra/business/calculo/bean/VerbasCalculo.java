/*
 * Collects the configured verbas in three maps: by public person type, by cargo id and by
 * matrícula id. The add methods fill these maps, skip rows that lack a verba or a key, and add to
 * what earlier calls stored. getVerbasPorTipoCalculo reads the maps at call time, so the add
 * methods must run first. For one matrícula it merges the three sources filtered by calculation
 * type, keeps one verba per number, drops the ones marked not to calculate for that matrícula, and
 * sorts by number. It then hands the list to the function-specific remover, if one is set. The
 * five typed getters only delegate to it.
 */
package es.solbetra.business.calculo.bean;

import es.solbetra.business.calculo.bean.remoververbas.VerbasCalculoRemoverVerbasFuncaoEspecifica;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Verbas configuradas para o cálculo: por tipo de pessoa pública, por cargo e por matrícula. Dá a
 * lista de verbas de uma matrícula para um tipo de cálculo, sem as verbas que não se calculam para
 * ela e sem as que a remoção por função específica retira.
 */
public class VerbasCalculo {

	/**
	 * Lists may hold the same verba more than once if it is added twice; repeats are dropped only
	 * when the lists are merged at query time.
	 */
	private Map<TipoPessoaPublicaType, List<SrhVerbaModel>> verbasTiposPessoas = new HashMap<TipoPessoaPublicaType, List<SrhVerbaModel>>();
	private Map<Integer, List<SrhVerbaModel>> verbasCargos = new HashMap<Integer, List<SrhVerbaModel>>();
	private Map<Integer, List<SrhVerbaModel>> verbasMatriculas = new HashMap<Integer, List<SrhVerbaModel>>();
	/**
	 * Starts empty, so nothing is excluded until addVerbasNaoCalcular is called; that method adds
	 * into this instance and never replaces the reference.
	 */
	private VerbasNaoCalcularCalc verbasNaoCalcular = new VerbasNaoCalcularCalc();
	/**
	 * Null until set, and then getVerbasPorTipoCalculo skips the removal step.
	 */
	private VerbasCalculoRemoverVerbasFuncaoEspecifica verbasCalculoRemover;

	public void addVerbasTiposPessoas(List<SrhTpPessoaPublicaEspVerbaModel> verbas) {
		if (verbas == null) {
			return;
		}
		for (SrhTpPessoaPublicaEspVerbaModel tpVerba : verbas) {
			if (tpVerba.getVerba() != null && tpVerba.getTpPessoaPublicaEsp() != null) {
				// computeIfAbsent creates the list the first time a type appears, so later rows
				// for that type append to the same list.
				verbasTiposPessoas.computeIfAbsent(tpVerba.getTpPessoaPublicaEsp(), k -> new ArrayList<SrhVerbaModel>()).add(tpVerba.getVerba());
			}
		}
	}

	public void addVerbasCargos(List<SrhCargoVerbaModel> verbas) {
		if (verbas == null) {
			return;
		}
		for (SrhCargoVerbaModel cargoVerba : verbas) {
			if (cargoVerba.getVerba() != null && cargoVerba.getCargo() != null) {
				// Keyed by getIdSrhCargo, the same key that getVerbasPorTipoCalculo looks up from
				// the matrícula's cargo.
				verbasCargos.computeIfAbsent(cargoVerba.getCargo().getIdSrhCargo(), k -> new ArrayList<SrhVerbaModel>()).add(cargoVerba.getVerba());
			}
		}
	}

	public void addVerbasMatriculas(List<SrhPessoaPublicaVerbaModel> verbas) {
		if (verbas == null) {
			return;
		}
		for (SrhPessoaPublicaVerbaModel matriculaVerba : verbas) {
			if (matriculaVerba.getVerba() != null && matriculaVerba.getPessoaPublica() != null) {
				// Keyed by idPessoaPublica, the same id used for the lookup and for the
				// not-calculate check.
				verbasMatriculas.computeIfAbsent(matriculaVerba.getPessoaPublica().getIdPessoaPublica(), k -> new ArrayList<SrhVerbaModel>()).add(matriculaVerba.getVerba());
			}
		}
	}

	public void addVerbasNaoCalcular(VerbasNaoCalcularCalc verbasNaoCalcular) {
		if (verbasNaoCalcular != null) {
			this.verbasNaoCalcular.addAll(verbasNaoCalcular.getElementos());
		}
	}

	/**
	 * Com null, deixa de retirar verbas por função específica.
	 */
	public void addVerbasCalculoRemoverVerbasFuncaoEspecifica(VerbasCalculoRemoverVerbasFuncaoEspecifica verbasCalculoRemover) {
		this.verbasCalculoRemover = verbasCalculoRemover;
	}

	public List<SrhVerbaModel> getVerbasServidorPorTipoCalculo(SrhServidorModel servidor, TpCalculoType tpCalculo) {
		return getVerbasPorTipoCalculo(servidor, tpCalculo);
	}

	public List<SrhVerbaModel> getVerbasAposentadoPorTipoCalculo(SrhAposentadoModel aposentado, TpCalculoType tpCalculo) {
		return getVerbasPorTipoCalculo(aposentado, tpCalculo);
	}

	public List<SrhVerbaModel> getVerbasPensionistaPorTipoCalculo(SrhPensionistaModel pensionista, TpCalculoType tpCalculo) {
		return getVerbasPorTipoCalculo(pensionista, tpCalculo);
	}

	public List<SrhVerbaModel> getVerbasConselheiroPorTipoCalculo(SrhConselheiroTutelarModel conselheiro, TpCalculoType tpCalculo) {
		return getVerbasPorTipoCalculo(conselheiro, tpCalculo);
	}

	public List<SrhVerbaModel> getVerbasBeneficiarioPorTipoCalculo(SrhBeneficiarioModel beneficiario, TpCalculoType tpCalculo) {
		return getVerbasPorTipoCalculo(beneficiario, tpCalculo);
	}

	/**
	 * Verbas do tipo de cálculo para a matrícula (as do tipo de pessoa pública, as do cargo e as
	 * da própria matrícula, uma vez cada número, em ordem de número). Devolve sempre uma lista
	 * nova, que o chamador pode alterar.
	 */
	public List<SrhVerbaModel> getVerbasPorTipoCalculo(SrhPessoaPublicaModel pessoaPublica, TpCalculoType tpCalculo) {
		// Insertion-ordered and keyed by verba number, and adicionarVerbas uses putIfAbsent, so
		// the first source wins: type, then cargo, then matrícula. For example, if nr 100 comes
		// from both the type and the matrícula, the type's object is kept.
		Map<Integer, SrhVerbaModel> verbasPorNumero = new LinkedHashMap<Integer, SrhVerbaModel>();
		if (pessoaPublica == null) {
			return new ArrayList<SrhVerbaModel>();
		}
		// A type with no configured verbas gives null from get, which adicionarVerbas ignores.
		adicionarVerbas(verbasPorNumero, verbasTiposPessoas.get(pessoaPublica.getTipoPessoaPublica()), tpCalculo);
		SrhCargoModel cargo = pessoaPublica.getCargo();
		// A matrícula without a cargo simply contributes no cargo verbas.
		if (cargo != null) {
			adicionarVerbas(verbasPorNumero, verbasCargos.get(cargo.getIdSrhCargo()), tpCalculo);
		}
		adicionarVerbas(verbasPorNumero, verbasMatriculas.get(pessoaPublica.getIdPessoaPublica()), tpCalculo);

		List<SrhVerbaModel> verbas = new ArrayList<SrhVerbaModel>();
		for (SrhVerbaModel verba : verbasPorNumero.values()) {
			// Exclusion is per matrícula id and compares verba numbers.
			if (!verbasNaoCalcular.isNaoCalcular(pessoaPublica.getIdPessoaPublica(), verba)) {
				verbas.add(verba);
			}
		}
		// Nulls go last, so numbers 30, null, 10 sort to 10, 30, null.
		verbas.sort(Comparator.comparing(SrhVerbaModel::getNrVerba, Comparator.nullsLast(Comparator.naturalOrder())));
		if (verbasCalculoRemover != null) {
			// Any return value of removerVerbas is ignored, so only changes it makes to this list
			// reach the caller.
			verbasCalculoRemover.removerVerbas(pessoaPublica, verbas);
		}
		return verbas;
	}

	private void adicionarVerbas(Map<Integer, SrhVerbaModel> verbasPorNumero, List<SrhVerbaModel> verbas, TpCalculoType tpCalculo) {
		if (verbas == null) {
			return;
		}
		for (SrhVerbaModel verba : verbas) {
			// A null tpCalculo applies no filter; otherwise a verba whose own type is null or
			// different is skipped.
			if (tpCalculo != null && !tpCalculo.equals(verba.getTpCalculo())) {
				continue;
			}
			verbasPorNumero.putIfAbsent(verba.getNrVerba(), verba);
		}
	}
}
