package es.model.scp55.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/**
 * Stand-in for the accounting system's daily allowance (SCP55_DIARIA) paid through a settlement.
 */
@Entity
@Table(name = "SCP55_DIARIA")
public class Scp55DiariaModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	private Integer idDiaria;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "IDLIQUIDACAO")
	private Scp55LiquidacaoModel liquidacao;
}
