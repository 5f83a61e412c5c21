package es.brucutu.front;

/**
 * Stand-in for the maker's framework: what any session tells about the logged-in entity.
 */
public interface ISessao {

	Integer getCodEntidade();
}
