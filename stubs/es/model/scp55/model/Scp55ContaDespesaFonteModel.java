package es.model.scp55.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's expense account split by source of funds
 * (SCP55_CONTADESPESAFONTE).
 */
@Entity
@Table(name = "SCP55_CONTADESPESAFONTE")
public class Scp55ContaDespesaFonteModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idContaDespesaFonte;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDCONTADESPESA")
	private Scp55ContaDespesaModel contaDespesa;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDFONTERECURSO")
	private Scp55FonteRecursoModel fonteRecurso;

	public Integer getIdContaDespesaFonte() {
		return idContaDespesaFonte;
	}

	public Scp55ContaDespesaModel getContaDespesa() {
		return contaDespesa;
	}

	public Scp55FonteRecursoModel getFonteRecurso() {
		return fonteRecurso;
	}
}
