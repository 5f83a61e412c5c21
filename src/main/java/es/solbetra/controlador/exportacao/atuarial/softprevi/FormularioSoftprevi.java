package es.solbetra.controlador.exportacao.atuarial.softprevi;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import java.util.List;

public class FormularioSoftprevi {
	private EsMensagens esMensagens;
	private Competencia competencia;
	private Boolean gerarCadastroServidores;
	private Boolean gerarSalariosContribuicoes;
	private Boolean gerarTempoContribuicaoAnterior;
	private Boolean gerarSalariosVerbas;
	private Boolean gerarCadastroDependentes;
	private Boolean gerarRegistroAfastamentos;
	private List opcoesPrevidencia;
	private Integer idPrevidencia;
	private Boolean primeiraCargaServidor;
	private List opcoesMes;

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public void setGerarCadastroServidores(Boolean gerarCadastroServidores) {
		this.gerarCadastroServidores = gerarCadastroServidores;
	}

	public void setGerarSalariosContribuicoes(Boolean gerarSalariosContribuicoes) {
		this.gerarSalariosContribuicoes = gerarSalariosContribuicoes;
	}

	public void setGerarCadastroDependentes(Boolean gerarCadastroDependentes) {
		this.gerarCadastroDependentes = gerarCadastroDependentes;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Competencia getCompetencia() {
		return competencia;
	}

	public Boolean getGerarCadastroServidores() {
		return gerarCadastroServidores;
	}

	public Boolean getGerarSalariosContribuicoes() {
		return gerarSalariosContribuicoes;
	}

	public Boolean getGerarTempoContribuicaoAnterior() {
		return gerarTempoContribuicaoAnterior;
	}

	public Boolean getGerarSalariosVerbas() {
		return gerarSalariosVerbas;
	}

	public Boolean getGerarCadastroDependentes() {
		return gerarCadastroDependentes;
	}

	public Boolean getGerarRegistroAfastamentos() {
		return gerarRegistroAfastamentos;
	}

	public List getOpcoesPrevidencia() {
		return opcoesPrevidencia;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public Boolean isPrimeiraCargaServidor() {
		return primeiraCargaServidor;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setCompetencia(Competencia competencia) {
		this.competencia = competencia;
	}
}
