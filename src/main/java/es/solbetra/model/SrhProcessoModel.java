/*
 * Maps a process record of an entidade. It holds the type, number, name, description, start and
 * end dates, localidade, vara, observação and two integer-coded classifications. Its suspensões
 * are SrhProcessoSuspensaoModel rows whose processo field points here, exposed only through a
 * getter. Entidade can be written but has no getter, and the setters do no validation across
 * fields.
 */
package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.LogLocalidadeModel;
import es.solbetra.types.TpProcessoSrhType;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_PROCESSO database table.
 */
@Entity
@Table(name = "SRH_PROCESSO")
public class SrhProcessoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhProcessoModel")
	@GenericGenerator(name = "inc_SrhProcessoModel", strategy = "increment")
	private Integer idProcesso;

	/**
	 * The column stores the constant's position in TpProcessoSrhType, so the order of that enum
	 * must stay fixed.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpProcessoSrhType tipoProcesso;

	private String numero;

	/**
	 * This is a lazy link on CODLOCALIDADE, so getLocalidade can return a proxy that loads on
	 * first use inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODLOCALIDADE")
	private LogLocalidadeModel localidade;

	/**
	 * This is the inverse side of SrhProcessoSuspensaoModel.processo. To attach a suspensão, call
	 * setProcesso on it, because this list has no setter and is not written back.
	 */
	@OneToMany(mappedBy = "processo")
	private List<SrhProcessoSuspensaoModel> listaProcessoSuspensao;

	private String nome;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	private String descricao;

	/**
	 * Both dates are nullable, and no rule here keeps dataFim on or after dataInicio.
	 */
	private Date dataInicio;

	private Date dataFim;

	/**
	 * tipoAutoria and tipoMateria are raw integer codes with no enum mapping, so their setters
	 * accept any value, including null.
	 */
	private Integer tipoAutoria;

	private String observacao;

	private String identificacaoVara;

	private Integer tipoMateria;

	public Integer getIdProcesso() {
		return idProcesso;
	}

	public TpProcessoSrhType getTipoProcesso() {
		return tipoProcesso;
	}

	public String getNumero() {
		return numero;
	}

	public void setLocalidade(LogLocalidadeModel localidade) {
		this.localidade = localidade;
	}

	public LogLocalidadeModel getLocalidade() {
		return localidade;
	}

	public List<SrhProcessoSuspensaoModel> getListaProcessoSuspensao() {
		return listaProcessoSuspensao;
	}

	public void setIdProcesso(Integer idProcesso) {
		this.idProcesso = idProcesso;
	}

	public void setTipoProcesso(TpProcessoSrhType tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	public void setTipoAutoria(Integer tipoAutoria) {
		this.tipoAutoria = tipoAutoria;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setIdentificacaoVara(String identificacaoVara) {
		this.identificacaoVara = identificacaoVara;
	}

	public void setTipoMateria(Integer tipoMateria) {
		this.tipoMateria = tipoMateria;
	}

	public String getNome() {
		return nome;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public String getDescricao() {
		return descricao;
	}

	public String getObservacao() {
		return observacao;
	}

	public Integer getTipoAutoria() {
		return tipoAutoria;
	}

	public String getIdentificacaoVara() {
		return identificacaoVara;
	}

	public Integer getTipoMateria() {
		return tipoMateria;
	}
}
