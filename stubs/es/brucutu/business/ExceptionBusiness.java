package es.brucutu.business;

/**
 * Stand-in for the maker's framework: a business error whose message is shown to the user.
 */
public class ExceptionBusiness extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public ExceptionBusiness(String mensagem) {
		super(mensagem);
	}

	public ExceptionBusiness(String mensagem, Exception causa) {
		super(mensagem, causa);
	}
}
