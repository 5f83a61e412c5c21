/*
 * Collects the pessoa pública ids whose history is loaded. Every matrícula with férias is
 * included. Those with afastamento are added only when a valor-média verba also appears among the
 * tipo-pessoa, cargo or matrícula verbas. The result is then narrowed to the given matrículas when
 * any are given. The constructor only stores the seven lists and executar only reads them, so
 * repeated calls give the same result.
 */
package es.solbetra.business.calculo.mensal;

import es.solbetra.model.SrhCargoVerbaModel;
import es.solbetra.model.SrhTpPessoaPublicaEspVerbaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Matrículas cujo histórico de cálculos mensais do exercício é carregado: as que têm férias na
 * competência e, quando alguma verba configurada usa a média durante o afastamento, as que têm
 * afastamento. Com matrículas de uma pessoa informadas, só elas.
 */
public class ObterIdPessoaPublicaCarregarHistorico {

	private List<SrhPessoaPublicaModel> matriculas;
	private List<SrhFeriasModel> ferias;
	private List<SrhVerbaModel> verbasValorMedia;
	private List<SrhAfastamentoModel> afastamentos;
	private List<SrhTpPessoaPublicaEspVerbaModel> verbasTiposPessoas;
	private List<SrhCargoVerbaModel> verbasCargos;
	private List<SrhPessoaPublicaVerbaModel> verbasMatriculas;

	public ObterIdPessoaPublicaCarregarHistorico(List<SrhPessoaPublicaModel> matriculas, List<SrhFeriasModel> ferias, List<SrhVerbaModel> verbasValorMedia,
			List<SrhAfastamentoModel> afastamentos, List<SrhTpPessoaPublicaEspVerbaModel> verbasTiposPessoas, List<SrhCargoVerbaModel> verbasCargos,
			List<SrhPessoaPublicaVerbaModel> verbasMatriculas) {
		this.matriculas = matriculas;
		this.ferias = ferias;
		this.verbasValorMedia = verbasValorMedia;
		this.afastamentos = afastamentos;
		this.verbasTiposPessoas = verbasTiposPessoas;
		this.verbasCargos = verbasCargos;
		this.verbasMatriculas = verbasMatriculas;
	}

	public List<Integer> executar() {
		// LinkedHashSet drops duplicate ids while keeping first-seen order, férias before
		// afastamentos; a matrícula with two férias and one afastamento appears once.
		Set<Integer> ids = new LinkedHashSet<Integer>();
		if (ferias != null) {
			for (SrhFeriasModel f : ferias) {
				ids.add(f.getPessoaPublica().getIdPessoaPublica());
			}
		}
		// Afastamentos count only when a valor-média verba is configured for some tipo, cargo or
		// matrícula; otherwise they are ignored even when present.
		if (isVerbaValorMediaConfigurada() && afastamentos != null) {
			for (SrhAfastamentoModel afastamento : afastamentos) {
				ids.add(afastamento.getPessoaPublica().getIdPessoaPublica());
			}
		}
		// A null or empty matrículas list means no narrowing; for example, ids {10, 20, 30} with
		// matrículas {20, 40} leave [20] after retainAll.
		if (matriculas != null && !matriculas.isEmpty()) {
			Set<Integer> daPessoa = new LinkedHashSet<Integer>();
			for (SrhPessoaPublicaModel matricula : matriculas) {
				daPessoa.add(matricula.getIdPessoaPublica());
			}
			ids.retainAll(daPessoa);
		}
		// A new list is returned, so callers can change it without touching the set built here.
		return new ArrayList<Integer>(ids);
	}

	private boolean isVerbaValorMediaConfigurada() {
		if (verbasValorMedia == null || verbasValorMedia.isEmpty()) {
			return false;
		}
		// Verbas are matched by getNrVerba rather than by object, so a configured entry pointing
		// to a different instance with the same number still counts.
		Set<Integer> numeros = new LinkedHashSet<Integer>();
		for (SrhVerbaModel verba : verbasValorMedia) {
			numeros.add(verba.getNrVerba());
		}
		if (verbasTiposPessoas != null) {
			for (SrhTpPessoaPublicaEspVerbaModel verba : verbasTiposPessoas) {
				// Entries with a null verba are skipped, and the first match in any of the three
				// sources ends the search with true.
				if (verba.getVerba() != null && numeros.contains(verba.getVerba().getNrVerba())) {
					return true;
				}
			}
		}
		if (verbasCargos != null) {
			for (SrhCargoVerbaModel verba : verbasCargos) {
				if (verba.getVerba() != null && numeros.contains(verba.getVerba().getNrVerba())) {
					return true;
				}
			}
		}
		if (verbasMatriculas != null) {
			for (SrhPessoaPublicaVerbaModel verba : verbasMatriculas) {
				if (verba.getVerba() != null && numeros.contains(verba.getVerba().getNrVerba())) {
					return true;
				}
			}
		}
		return false;
	}
}
