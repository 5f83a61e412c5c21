/*
 * Holds the registrations (MatriculaCalc entries) of one public person in insertion order and
 * answers questions about them. It finds the first entry of a kind, counts entries by
 * TipoPessoaPublicaType, and classifies the whole set into a TpCombinacaoMatriculaType. Entries
 * come from the constructors or from the fluent comMatricula/comMatriculas adders, which all write
 * to the same list. Most combination predicates first require a size of exactly 2 or 3. They then
 * use either exact type counts from getQtdeTipoPessoa or the existence checks isHa*.
 * getTpCombinacaoMatricula tries these predicates in a fixed order and throws when none holds.
 */
package es.solbetra.business.calculo.function.bean;

import es.brucutu.business.ExceptionBusiness;
import es.solbetra.business.calculo.function.TpCombinacaoMatriculaType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.pessoa.publica.aposentado.SrhAposentadoModel;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioModel;
import es.solbetra.model.pessoa.publica.conselheiro.SrhConselheiroTutelarModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;
import es.solbetra.model.pessoa.publica.servidor.SrhServidorModel;
import es.solbetra.types.TipoPessoaPublicaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MatriculasCalc {

	/**
	 * The only state. Its order decides which entry the first-match getters return, the order of
	 * getMatriculasAsString, and which two entries isAposentadoAposentado and isMatriculasIguais
	 * compare.
	 */
	private List<MatriculaCalc> matriculasCalc = new ArrayList<>();

	/**
	 * Starts with an empty list; entries are then added through comMatricula or comMatriculas.
	 */
	public MatriculasCalc() {

	}

	/**
	 * A MatriculaCalc element is stored as is, and an SrhPessoaPublicaModel is wrapped in a new
	 * MatriculaCalc. Any other element, including null (instanceof is false for null), throws
	 * ExceptionBusiness, leaving the half-built object unusable. A null list throws
	 * NullPointerException at the loop.
	 */
	public MatriculasCalc(final List<?> elementos) {
		for (final Object o : elementos) {
			if (o instanceof MatriculaCalc) {
				this.matriculasCalc.add((MatriculaCalc) o);
			} else if (o instanceof SrhPessoaPublicaModel) {
				this.matriculasCalc.add(new MatriculaCalc((SrhPessoaPublicaModel) o));
			} else {
				throw new ExceptionBusiness("Tipo não suportado");
			}
		}
	}

	/**
	 * Routes varargs through the list constructor, so every element gets the same type check; with
	 * no arguments the set is empty.
	 */
	public MatriculasCalc(final MatriculaCalc... matriculasCalc) {
		this(Arrays.asList(matriculasCalc));
	}

	/**
	 * Appends without a duplicate check, so the same entry added twice counts twice in every
	 * count-based predicate. Returns this so calls can be chained.
	 */
	public MatriculasCalc comMatricula(final MatriculaCalc matricula) {
		matriculasCalc.add(matricula);
		return this;
	}

	public MatriculasCalc comMatriculas(final List<MatriculaCalc> matriculas) {
		matriculasCalc.addAll(matriculas);
		return this;
	}

	/**
	 * Returns the first entry whose isAgentePolitico holds, converted by toSrhServidor, or null
	 * when there is none or the list is empty.
	 */
	public SrhServidorModel getAgentePolitico() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAgentePolitico()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	/**
	 * Tests ehAgentePolitico on the wrapped person, unlike getAgentePolitico, which asks the entry
	 * itself. Returns the MatriculaCalc rather than a converted model.
	 */
	public MatriculaCalc getAgentePoliticoCalc() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.getPessoaPublica().ehAgentePolitico()) {
				return matricula;
			}
		}
		return null;
	}

	/**
	 * Converts the first retired entry through toSrhPessoaPublica().getAsAposentado(); returns
	 * null when no entry is retired.
	 */
	public SrhAposentadoModel getAposentado() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAposentado()) {
				return matricula.toSrhPessoaPublica().getAsAposentado();
			}
		}
		return null;
	}

	/**
	 * Returns the internal list itself, so adding or removing through it changes every later query
	 * on this object.
	 */
	public List<MatriculaCalc> getAsListMatriculasCalc() {
		return matriculasCalc;
	}

	/**
	 * Builds a new list in the same order, holding each entry's wrapped person.
	 */
	public List<SrhPessoaPublicaModel> getAsListSrhPessoaPublica() {
		final List<SrhPessoaPublicaModel> matriculas = new ArrayList<>();
		for (final MatriculaCalc pp : matriculasCalc) {
			matriculas.add(pp.getPessoaPublica());
		}
		return matriculas;
	}

	/**
	 * Joins type descriptions with no separator; entries with descriptions X and Y give "XY". The
	 * result appears in the exception message of getTpCombinacaoMatricula.
	 */
	public String getCombinacaoMatriculasAsString() {
		final StringBuilder matriculasSb = new StringBuilder();
		for (final MatriculaCalc matricula : matriculasCalc) {
			matriculasSb.append(matricula.toSrhPessoaPublica().getTipoPessoaPublica().getDescription());
		}
		return matriculasSb.toString();
	}

	public SrhServidorModel getComissionado() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isComissionado()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	/**
	 * Like getAgentePoliticoCalc, tests the wrapped person (ehComissionado) and returns the entry.
	 */
	public MatriculaCalc getComissionadoCalc() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.getPessoaPublica().ehComissionado()) {
				return matricula;
			}
		}
		return null;
	}

	public SrhConselheiroTutelarModel getConselheiro() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isConselheiro()) {
				return matricula.toSrhPessoaPublica().getAsConselheiro();
			}
		}
		return null;
	}

	public SrhBeneficiarioModel getBeneficiario() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isBeneficiario()) {
				return matricula.toSrhPessoaPublica().getAsBeneficiario();
			}
		}
		return null;
	}

	/**
	 * Tests isConselheiro on the wrapped person rather than on the entry.
	 */
	public MatriculaCalc getConselheiroCalc() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.getPessoaPublica().isConselheiro()) {
				return matricula;
			}
		}
		return null;
	}

	public SrhServidorModel getEfetivo() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEfetivo()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	public MatriculaCalc getEfetivoCalc() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.getPessoaPublica().ehEfetivo()) {
				return matricula;
			}
		}
		return null;
	}

	/**
	 * Unlike getEfetivo, collects every efetivo entry in list order. Returns an empty list, never
	 * null, when there is none.
	 */
	public List<SrhServidorModel> getEfetivos() {
		final List<SrhServidorModel> lista = new ArrayList<>();
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEfetivo()) {
				lista.add(matricula.toSrhServidor());
			}
		}
		return lista;
	}

	public SrhServidorModel getEmpregadoPublico() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEmpregadoPublico()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	/**
	 * Tests ehEmpregadorPublico on the wrapped person, while getEmpregadoPublico tests
	 * isEmpregadoPublico on the entry.
	 */
	public MatriculaCalc getEmpregadoPublicoCalc() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.getPessoaPublica().ehEmpregadorPublico()) {
				return matricula;
			}
		}
		return null;
	}

	/**
	 * Returns whichever matching entry comes first in list order, whether it is a public employee
	 * or an apprentice.
	 */
	public SrhServidorModel getEmpregadoPublicoOuJovemAprendiz() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEmpregadoPublico() || matricula.ehJovemAprendiz()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	public SrhServidorModel getJovemAprendiz() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.ehJovemAprendiz()) {
				return matricula.toSrhServidor();
			}
		}
		return null;
	}

	/**
	 * Writes ", " only while ++count is below size, so there is no trailing separator. Three
	 * entries with numbers 10, 20 and 30 give "10, 20, 30"; an empty set gives "".
	 */
	public String getMatriculasAsString() {
		final StringBuilder matriculas = new StringBuilder();
		int count = 0;
		final int size = matriculasCalc.size();
		for (final MatriculaCalc matricula : matriculasCalc) {
			matriculas.append(matricula.getPessoaPublica().getMatricula());
			if (++count < size) {
				matriculas.append(",");
				matriculas.append(" ");
			}
		}
		return matriculas.toString();
	}

	public SrhPensionistaModel getPensionista() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isPensionista()) {
				return matricula.toSrhPessoaPublica().getAsPensionista();
			}
		}
		return null;
	}

	/**
	 * Counts entries whose type equals the argument by exact match. Calling equals on the entry's
	 * type means a null type there throws NullPointerException.
	 */
	private int getQtdeTipoPessoa(final TipoPessoaPublicaType tipoPessoa) {
		int qtde = 0;
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.toSrhPessoaPublica().getTipoPessoaPublica().equals(tipoPessoa)) {
				qtde++;
			}
		}
		return qtde;
	}

	/**
	 * The first predicate that holds decides, so reordering changes the result wherever two
	 * predicates can hold for the same set. Every predicate tested here demands exactly 2 or 3
	 * entries, so a set of 0, 1 or 4 or more always throws. For example, one COMISSIONADO and one
	 * EFETIVO: isAgentePoliticoEfetivo fails (agent count 0) and the size-3 test fails, then
	 * isComissionadoEfetivo returns COMISSIONADOEFETIVO.
	 */
	public TpCombinacaoMatriculaType getTpCombinacaoMatricula() {
		if (isAgentePoliticoEfetivo()) {
			return TpCombinacaoMatriculaType.AGENTEPOLITICOEFETIVO;
		}
		if (isAgentePoliticoEfetivoEfetivo()) {
			return TpCombinacaoMatriculaType.AGENTEPOLITICOEFETIVOEFETIVO;
		}
		if (isComissionadoEfetivo()) {
			return TpCombinacaoMatriculaType.COMISSIONADOEFETIVO;
		}
		if (isComissionadoEfetivoEfetivo()) {
			return TpCombinacaoMatriculaType.COMISSIONADOEFETIVOEFETIVO;
		}
		if (isConselheiroEfetivo()) {
			return TpCombinacaoMatriculaType.CONSELHEIROEFETIVO;
		}
		if (isEmpregadoPublicoConselheiro()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOCONSELHEIRO;
		}
		if (isEmpregadoPublicoComissionado()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOCOMISSIONADO;
		}
		if (isEmpregadoPublicoAgentePolitico()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOAGENTEPOLITICO;
		}
		if (isEmpregadoPublicoPensionista()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOPENSIONISTA;
		}
		if (isEmpregadoPublicoEfetivoPensionista()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOEFETIVOPENSIONISTA;
		}
		if (isEfetivoEfetivo()) {
			return TpCombinacaoMatriculaType.EFETIVOEFETIVO;
		}
		if (isEmpregadoPublicoEmpregadoPublico()) {
			return TpCombinacaoMatriculaType.EMPREGADOPUBLICOEMPREGADOPUBLICO;
		}
		if (isJovemAprendizJovemAprendiz()) {
			return TpCombinacaoMatriculaType.JOVEMAPRENDIZJOVEMAPRENDIZ;
		}
		if (isPensionistaPensionista()) {
			return TpCombinacaoMatriculaType.PENSIONTAPENSIONTA;
		}
		if (isAposentadoAposentado()) {
			return TpCombinacaoMatriculaType.APOSENTADO_APOSENTADO;
		}
		if (isAposentadoPensionista()) {
			return TpCombinacaoMatriculaType.APOSENTADOPENSIONTA;
		}
		if (isAposentadoPensionistaPensionista()) {
			return TpCombinacaoMatriculaType.APOSENTADOPENSIONTAPENSIONISTA;
		}
		if (isAposentadoAposentadoPensionista()) {
			return TpCombinacaoMatriculaType.APOSENTADOAPOSENTADOPENSIONISTA;
		}
		if (isEfetivoEmpregadoPublico()) {
			return TpCombinacaoMatriculaType.EFETIVOEMPREGADOPUBLICO;
		}
		if (isEfetivoJovemAprendiz()) {
			return TpCombinacaoMatriculaType.EFETIVOJOVEMAPRENDIZ;
		}
		if (isEfetivoAposentado()) {
			return TpCombinacaoMatriculaType.EFETIVOAPOSENTADO;
		}
		if (isEfetivoPensionista()) {
			return TpCombinacaoMatriculaType.EFETIVOPENSIONISTA;
		}
		if (isComissionadoAposentado()) {
			return TpCombinacaoMatriculaType.COMISSIONADOAPOSENTADO;
		}
		if (isAgentePoliticoAposentado()) {
			return TpCombinacaoMatriculaType.AGENTEPOLITICOAPOSENTADO;
		}
		if (isEfetivoEstagiario()) {
			return TpCombinacaoMatriculaType.EFETIVOESTAGIARIO;
		}
		if (isComissionadoEstagiario()) {
			return TpCombinacaoMatriculaType.COMISSIONADOESTAGIARIO;
		}
		// Reached when no listed combination matched; the message carries the concatenated type
		// descriptions.
		throw new ExceptionBusiness("Combinação de Matrículas[" + getCombinacaoMatriculasAsString() + "]");
	}



	/**
	 * Mixes an exact type count for the agent with the entry-level isHaAposentado existence check
	 * for the retiree.
	 */
	public boolean isAgentePoliticoAposentado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 1 && isHaAposentado();
	}

	public boolean isAgentePoliticoComissionado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.COMISSIONADO) == 1;
	}

	public boolean isAgentePoliticoEfetivo() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 1;
	}

	/**
	 * Needs three entries: one AGENTE_POLITICO and two EFETIVO by exact type count.
	 */
	public boolean isAgentePoliticoEfetivoEfetivo() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 2;
	}

	/**
	 * Takes the first two entries from the iterator; both must report isAposentado.
	 */
	public boolean isAposentadoAposentado() {
		if (matriculasCalc.size() == 2) {
			final Iterator<MatriculaCalc> iterador = matriculasCalc.iterator();
			final MatriculaCalc m1 = iterador.next();
			final MatriculaCalc m2 = iterador.next();
			return m1.isAposentado() && m2.isAposentado();
		}
		return Boolean.FALSE;
	}

	/**
	 * The else-if counts an entry that is both retired and pensioner only as retired. With 2
	 * retired and 1 pensioner among 3, no entry of another kind is left.
	 */
	public boolean isAposentadoAposentadoPensionista() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		int aposentado = 0;
		int pensionista = 0;
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAposentado()) {
				aposentado++;
			} else if (matricula.isPensionista()) {
				pensionista++;
			}
		}
		return aposentado == 2 && pensionista == 1;
	}

	/**
	 * Two independent existence checks; each can be met by any entry of the pair.
	 */
	public boolean isAposentadoPensionista() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaAposentado() && isHaPensionita();
	}

	/**
	 * Same counting scheme as isAposentadoAposentadoPensionista, but needs 1 retired and 2
	 * pensioners.
	 */
	public boolean isAposentadoPensionistaPensionista() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		int aposentado = 0;
		int pensionista = 0;
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAposentado()) {
				aposentado++;
			} else if (matricula.isPensionista()) {
				pensionista++;
			}
		}
		return aposentado == 1 && pensionista == 2;
	}

	/**
	 * Existence-based: at least one comissionado and one retired among exactly two entries.
	 */
	public boolean isComissionadoAposentado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaComissionado() && isHaAposentado();
	}

	public boolean isComissionadoEfetivo() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.COMISSIONADO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 1;
	}

	public boolean isComissionadoEfetivoEfetivo() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.COMISSIONADO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 2;
	}

	public boolean isConselheiroAposentado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaConselheiro() && isHaAposentado();
	}

	/**
	 * Uses existence checks, whereas isComissionadoEfetivo uses exact type counts.
	 */
	public boolean isConselheiroEfetivo() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaConselheiro() && isHaEfetivo();
	}

	public boolean isEfetivoAposentado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaEfetivo() && isHaAposentado();
	}

	public boolean isEfetivoPensionista() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaEfetivo() && isHaPensionita();
	}

	/**
	 * Both entries must have type EFETIVO; a set with one EFETIVO and one other type returns
	 * false.
	 */
	public boolean isEfetivoEfetivo() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 2;
	}

	public boolean isEfetivoEmpregadoPublico() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaEfetivo() && isHaEmpregadoPublico();
	}

	public boolean isEfetivoJovemAprendiz() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaEfetivo() && isHaJovemAprendiz();
	}

	public boolean isEmpregadoPublicoEmpregadoPublico() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 2;
	}

	/**
	 * Three entries, two LICENCIADO and one APOSENTADO by exact type count.
	 */
	public boolean isLicenciadoLicenciadoAposentado() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.LICENCIADO) == 2
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.APOSENTADO) == 1;
	}

	/**
	 * Built on isLicenciado of the entries rather than on the LICENCIADO type count.
	 */
	public boolean isLicenciadoAposentado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaLicenciado() && isHaAposentado();
	}

	public boolean isLicenciadoPensionista() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return isHaLicenciado() && isHaPensionita();
	}

	/**
	 * The isHa* checks share one shape: return true at the first matching entry, and false on an
	 * empty list or when none match.
	 */
	public boolean isHaAgentePolitico() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAgentePolitico()) {
				return Boolean.TRUE;
			}

		}
		return Boolean.FALSE;
	}

	public boolean isHaAposentado() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isAposentado()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public boolean isHaLicenciado() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isLicenciado()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public boolean isHaComissionado() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isComissionado()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public boolean isHaConselheiro() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isConselheiro()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public boolean isHaEfetivo() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEfetivo()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	public boolean isHaEmpregadoPublico() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isEmpregadoPublico()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/**
	 * Asks each entry ehJovemAprendiz, the same test getJovemAprendiz uses.
	 */
	public boolean isHaJovemAprendiz() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.ehJovemAprendiz()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;
	}

	/**
	 * Backs isAposentadoPensionista, isEfetivoPensionista and isLicenciadoPensionista.
	 */
	public boolean isHaPensionita() {
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (matricula.isPensionista()) {
				return Boolean.TRUE;
			}
		}
		return Boolean.FALSE;

	}

	public boolean isJovemAprendizJovemAprendiz() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.JOVEM_APRENDIZ) == 2;
	}

	/**
	 * Fails at the first entry that is not a pensioner; with two entries, both must be.
	 */
	public boolean isPensionistaPensionista() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (!matricula.isPensionista()) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	/**
	 * Exactly two entries, both of type CONSELHEIRO.
	 */
	public boolean isConselheiroConselheiro() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.CONSELHEIRO) == 2;
	}

	/**
	 * An empty set returns true, because the loop never clears the flag. A single non-beneficiary
	 * makes it false and stops the scan.
	 */
	public boolean isSomenteBeneficiarios() {
		Boolean apenasBeneficiarios = true;
		for (final MatriculaCalc matricula : matriculasCalc) {
			if (!matricula.isBeneficiario()) {
				apenasBeneficiarios = false;
				break;
			}
		}
		return apenasBeneficiarios;
	}

	/**
	 * Compares the registration numbers at index 0 and 1 with equals; a null number on the first
	 * entry throws NullPointerException.
	 */
	public boolean isMatriculasIguais() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return matriculasCalc.get(0).getPessoaPublica().getMatricula()
				.equals(matriculasCalc.get(1).getPessoaPublica().getMatricula());

	}

	public boolean isUmaMatricula() {
		if (matriculasCalc.size() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Delegates to the list's toString, which renders each MatriculaCalc with its own toString.
	 */
	@Override
	public String toString() {
		if (matriculasCalc == null) {
			return "null";
		}
		return matriculasCalc.toString();
	}

	/**
	 * The remaining combination predicates use the same pattern: a fixed size, then an exact count
	 * per required type.
	 */
	public boolean isEmpregadoPublicoConselheiro() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.CONSELHEIRO) == 1;
	}

	public boolean isEmpregadoPublicoComissionado() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.COMISSIONADO) == 1;
	}

	/**
	 * Three entries with exactly one each of EMPREGADO_PUBLICO, EFETIVO and PENSIONISTA.
	 */
	public boolean isEmpregadoPublicoEfetivoPensionista() {
		if (matriculasCalc.size() != 3) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.PENSIONISTA) == 1;
	}

	public boolean isEmpregadoPublicoPensionista() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.PENSIONISTA) == 1;
	}

	public boolean isEmpregadoPublicoAgentePolitico() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 1;
	}

	public boolean isAgentePoliticoAgentePolitico() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.AGENTE_POLITICO) == 2;
	}

	/**
	 * Tested last in getTpCombinacaoMatricula, so it only decides when every earlier predicate has
	 * failed.
	 */
	public boolean isEfetivoEstagiario() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EFETIVO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.ESTAGIARIO) == 1;
	}

	public boolean isComissionadoEstagiario() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.COMISSIONADO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.ESTAGIARIO) == 1;
	}

	/**
	 * Two entries, one EMPREGADO_PUBLICO and one ESTAGIARIO by exact count.
	 */
	public boolean isEmpregadoPublicoEstagiario() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.ESTAGIARIO) == 1;
	}

	/**
	 * Two entries, one EMPREGADO_PUBLICO and one JOVEM_APRENDIZ. The type count is used here, not
	 * the entry-level ehJovemAprendiz.
	 */
	public boolean isEmpregadoPublicoJovemAprendiz() {
		if (matriculasCalc.size() != 2) {
			return Boolean.FALSE;
		}
		return getQtdeTipoPessoa(TipoPessoaPublicaType.EMPREGADO_PUBLICO) == 1
				&& getQtdeTipoPessoa(TipoPessoaPublicaType.JOVEM_APRENDIZ) == 1;
	}


}
