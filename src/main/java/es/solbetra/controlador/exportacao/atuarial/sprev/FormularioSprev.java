package es.solbetra.controlador.exportacao.atuarial.sprev;

import es.brucutu.front.mensagem.EsMensagens;
import es.brucutu.model.Competencia;
import java.util.List;

public class FormularioSprev {
	private EsMensagens esMensagens;
	private TpGeracaoAtuarialSprevType tpGeracaoAtuarialSprevType;
	private Object ano;
	private Object mes;
	private Competencia competenciaInicial;
	private Competencia competenciaFinal;
	private Integer idPrevidencia;
	private Object idLocalExercicio;
	private Object codLocal;
	private Object nomeLocal;
	private List opcoesPrevidencia;
	private Object opcoesTpGeracaoAtuarialSprev;
	private List opcoesMes;

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TpGeracaoAtuarialSprevType getTpGeracaoAtuarialSprevType() {
		return tpGeracaoAtuarialSprevType;
	}

	public Object getAno() {
		return ano;
	}

	public Object getMes() {
		return mes;
	}

	public Competencia getCompetenciaInicial() {
		return competenciaInicial;
	}

	public Competencia getCompetenciaFinal() {
		return competenciaFinal;
	}

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public Object getIdLocalExercicio() {
		return idLocalExercicio;
	}

	public Object getCodLocal() {
		return codLocal;
	}

	public Object getNomeLocal() {
		return nomeLocal;
	}

	public void setOpcoesTpGeracaoAtuarialSprev(Object opcoesTpGeracaoAtuarialSprev) {
		this.opcoesTpGeracaoAtuarialSprev = opcoesTpGeracaoAtuarialSprev;
	}

	public void setOpcoesMes(List opcoesMes) {
		this.opcoesMes = opcoesMes;
	}
}
