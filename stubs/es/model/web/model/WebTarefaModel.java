package es.model.web.model;

import es.common.gerenciadordetarefas.TpTarefaType;
import es.model.sgpm.model.EntidadeModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

/**
 * Stand-in for the web framework's task record (es.model.web): one managed task of an entity, its
 * kind and parameters, when it started and ended, its progress, its resulting file or its error.
 * A task without end (dtFim null) is running.
 */
@Entity
@Table(name = "WEB_TAREFA")
public class WebTarefaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_WebTarefaModel")
	@GenericGenerator(name = "inc_WebTarefaModel", strategy = "increment")
	private Integer idTarefa;

	@Enumerated(EnumType.ORDINAL)
	private TpTarefaType tpTarefa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private String nmOperador;

	@Column(columnDefinition = "TEXT")
	private String dsParametros;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtInicio;

	@Temporal(TemporalType.TIMESTAMP)
	private Date dtFim;

	private Integer progresso;

	private String nmArquivo;

	private byte[] arquivo;

	@Column(columnDefinition = "TEXT")
	private String dsErro;

	public boolean isEmExecucao() {
		return dtFim == null;
	}

	public boolean isConcluidaComErro() {
		return dtFim != null && dsErro != null;
	}

	public Integer getIdTarefa() {
		return idTarefa;
	}

	public void setIdTarefa(Integer idTarefa) {
		this.idTarefa = idTarefa;
	}

	public TpTarefaType getTpTarefa() {
		return tpTarefa;
	}

	public void setTpTarefa(TpTarefaType tpTarefa) {
		this.tpTarefa = tpTarefa;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public String getNmOperador() {
		return nmOperador;
	}

	public void setNmOperador(String nmOperador) {
		this.nmOperador = nmOperador;
	}

	public String getDsParametros() {
		return dsParametros;
	}

	public void setDsParametros(String dsParametros) {
		this.dsParametros = dsParametros;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public Date getDtFim() {
		return dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

	public Integer getProgresso() {
		return progresso;
	}

	public void setProgresso(Integer progresso) {
		this.progresso = progresso;
	}

	public String getNmArquivo() {
		return nmArquivo;
	}

	public void setNmArquivo(String nmArquivo) {
		this.nmArquivo = nmArquivo;
	}

	public byte[] getArquivo() {
		return arquivo;
	}

	public void setArquivo(byte[] arquivo) {
		this.arquivo = arquivo;
	}

	public String getDsErro() {
		return dsErro;
	}

	public void setDsErro(String dsErro) {
		this.dsErro = dsErro;
	}
}
