/*
 * Holds the inputs of the SIAP payroll form: the competence, a selector for one specific public
 * person, two intern tag texts (with and without an integrating agent) and the chosen SIAP payroll
 * type id. Only getters are declared here.
 */
package es.solbetra.controlador.remessa.siap.remessa.folhapagamento.modelview;

import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Competencia;

public class FormularioSiapFolhaDePagamentoNovo {
	private Competencia competencia;
	private SeletorGenerico seletorPessoaPublicaEspecifica;
	private String tagEstagirarioSemAgenteIntegrador;
	private String tagEstagirarioComAgenteIntegrador;
	private Integer idTipoFolhaSiap;

	public Competencia getCompetencia() {
		return competencia;
	}

	public SeletorGenerico getSeletorPessoaPublicaEspecifica() {
		return seletorPessoaPublicaEspecifica;
	}

	public String getTagEstagirarioSemAgenteIntegrador() {
		return tagEstagirarioSemAgenteIntegrador;
	}

	public String getTagEstagirarioComAgenteIntegrador() {
		return tagEstagirarioComAgenteIntegrador;
	}

	public Integer getIdTipoFolhaSiap() {
		return idTipoFolhaSiap;
	}
}
