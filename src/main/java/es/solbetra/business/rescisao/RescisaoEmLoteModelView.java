/*
 * Each row is built from a pessoa pública, then given the last day of the competencia, the
 * calculation flag and the cession records. After that, validarInconsistencias fills the messages
 * and may unselect the row. filtrarSelecionados then keeps the rows left ticked. Since these
 * inputs arrive through setters, validarInconsistencias reads whatever was set before it runs.
 */
package es.solbetra.business.rescisao;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCessaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A matricula offered for the batch termination, with what keeps it from being terminated.
 */
public class RescisaoEmLoteModelView {
	private Integer idPessoaPublica;
	private Integer matricula;
	private String nome;
	private String tipoPessoaPublica;
	private Date dataAdmissao;
	private Date dtUltimoDiaCompetencia;
	private boolean calculoJaExecutado;
	/**
	 * Boxed, so it has three states; null counts as not selected in filtrarSelecionados.
	 */
	private Boolean selecionado;
	private List<String> inconsistencias = new ArrayList<String>();
	/**
	 * transient, so the cession records stay out of serialized forms of the row while the messages
	 * they cause remain.
	 */
	private transient List<SrhPessoaPublicaCessaoModel> listaPessoaPublicaCessao;

	public RescisaoEmLoteModelView() {
	}

	public RescisaoEmLoteModelView(SrhPessoaPublicaModel pessoaPublica) {
		this.idPessoaPublica = pessoaPublica.getIdPessoaPublica();
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		// The type description is read only when a type is set, so a person without one gives a
		// null tipoPessoaPublica instead of an exception.
		this.tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica() == null ? null : pessoaPublica.getTipoPessoaPublica().getDescription();
		this.dataAdmissao = pessoaPublica.getDataInicio();
	}

	/**
	 * Notes why the matricula should not be terminated in the batch: the monthly calculation of the
	 * competence already run, or a lending/receiving record still running at the end of the
	 * competence. A row with inconsistencies starts unselected.
	 */
	public void validarInconsistencias() {
		// Cleared first so a repeated call rebuilds the list instead of adding the same message
		// again.
		inconsistencias.clear();
		if (calculoJaExecutado) {
			inconsistencias.add("Cálculo mensal já executado na competência atual.");
		}
		// With no cession list or no last day set, the cession check is skipped and only the
		// calculation flag counts.
		if (listaPessoaPublicaCessao != null && dtUltimoDiaCompetencia != null) {
			for (SrhPessoaPublicaCessaoModel cessao : listaPessoaPublicaCessao) {
				if (cessao.isPossuiDataFimIgualOuPosteriorAdataInformada(dtUltimoDiaCompetencia)) {
					inconsistencias.add("Existe Cadastro de Cessão/Recepção com data de término igual ou posterior ao fim da competência.");
					// break keeps one cession message however many records run past the end of the
					// competencia.
					break;
				}
			}
		}
		// This only ever turns selection off. A row with no inconsistencies keeps whatever
		// selecionado it had, which may still be null.
		if (!inconsistencias.isEmpty()) {
			selecionado = Boolean.FALSE;
		}
	}

	public boolean isPossuiInconsistencias() {
		return !inconsistencias.isEmpty();
	}

	/**
	 * Returns a new list in input order, empty for null input. For example, rows marked TRUE, null
	 * and FALSE give a list of one row.
	 */
	public static List<RescisaoEmLoteModelView> filtrarSelecionados(List<RescisaoEmLoteModelView> lista) {
		List<RescisaoEmLoteModelView> selecionados = new ArrayList<RescisaoEmLoteModelView>();
		if (lista != null) {
			for (RescisaoEmLoteModelView rescisao : lista) {
				if (Boolean.TRUE.equals(rescisao.getSelecionado())) {
					selecionados.add(rescisao);
				}
			}
		}
		return selecionados;
	}

	public Integer getIdPessoaPublica() {
		return idPessoaPublica;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	public Date getDataAdmissao() {
		return dataAdmissao;
	}

	public Date getDtUltimoDiaCompetencia() {
		return dtUltimoDiaCompetencia;
	}

	public void setDtUltimoDiaCompetencia(Date dtUltimoDiaCompetencia) {
		this.dtUltimoDiaCompetencia = dtUltimoDiaCompetencia;
	}

	public boolean isCalculoJaExecutado() {
		return calculoJaExecutado;
	}

	public void setCalculoJaExecutado(boolean calculoJaExecutado) {
		this.calculoJaExecutado = calculoJaExecutado;
	}

	public Boolean getSelecionado() {
		return selecionado;
	}

	public void setSelecionado(Boolean selecionado) {
		this.selecionado = selecionado;
	}

	public List<String> getInconsistencias() {
		return inconsistencias;
	}

	public void setListaPessoaPublicaCessao(List<SrhPessoaPublicaCessaoModel> listaPessoaPublicaCessao) {
		this.listaPessoaPublicaCessao = listaPessoaPublicaCessao;
	}
}
