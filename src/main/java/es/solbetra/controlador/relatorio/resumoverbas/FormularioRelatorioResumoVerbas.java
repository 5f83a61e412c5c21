package es.solbetra.controlador.relatorio.resumoverbas;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.front.seletor.SeletorGenerico;
import es.brucutu.model.Competencia;
import java.util.List;

import es.solbetra.types.TpArquivoSaidaType;

public class FormularioRelatorioResumoVerbas {
	private Competencia competenciaInicial;
	private Competencia competenciaFinal;
	private EsMensagens esMensagens;
	private SeletorGenerico seletorCalculo;
	private SeletorGenerico seletorTipoPessoaPublica;
	private List opcoesPrevidencia;
	private List gruposDePessoaPublica;
	private List opcoesMes;
	private List opcoesTipoArquivo;
	private Object ano;
	private Integer idPrevidencia;
	private Integer idGrupoPessoaPublica;
	private TpArquivoSaidaType tipoArquivo;

	public void setSeletorCalculo(SeletorGenerico seletorCalculo) {
		this.seletorCalculo = seletorCalculo;
	}

	public void setSeletorTipoPessoaPublica(SeletorGenerico seletorTipoPessoaPublica) {
		this.seletorTipoPessoaPublica = seletorTipoPessoaPublica;
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public Competencia getCompetenciaInicial() {
		return competenciaInicial;
	}

	public Competencia getCompetenciaFinal() {
		return competenciaFinal;
	}

	public void setGruposDePessoaPublica(List gruposDePessoaPublica) {
		this.gruposDePessoaPublica = gruposDePessoaPublica;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}

	public void setOpcoesTipoArquivo(List opcoesTipoArquivo) {
		this.opcoesTipoArquivo = opcoesTipoArquivo;
	}

	public void setCompetenciaInicial(Competencia competenciaInicial) {
		this.competenciaInicial = competenciaInicial;
	}

	public void setCompetenciaFinal(Competencia competenciaFinal) {
		this.competenciaFinal = competenciaFinal;
	}

	public void setAno(Object ano) {
		this.ano = ano;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public Integer getIdGrupoPessoaPublica() {
		return idGrupoPessoaPublica;
	}

	public TpArquivoSaidaType getTipoArquivo() {
		return tipoArquivo;
	}

	public SeletorGenerico getSeletorCalculo() {
		return seletorCalculo;
	}

	public SeletorGenerico getSeletorTipoPessoaPublica() {
		return seletorTipoPessoaPublica;
	}
}
